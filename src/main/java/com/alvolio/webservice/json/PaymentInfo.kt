/*
 * Holds a Google Pay page ID, a pay page ID and a payment processor name as mutable, nullable
 * strings named by Gson keys, and sends them through an Android Parcel.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class PaymentInfo(
    @field:SerializedName("GooglePayPageId")
    var googlePayPageId: String? = null,

    @field:SerializedName("PayPageId")
    var payPageId: String? = null,

    @field:SerializedName("PaymentProcessorName")
    var paymentProcessorName: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfo> = object : Parcelable.Creator<PaymentInfo> {
            // Reads the three strings in the order writeToParcel writes them, and null values come
            // back as null.
            override fun createFromParcel(parcel: Parcel) = PaymentInfo(
                googlePayPageId = parcel.readString(),
                payPageId = parcel.readString(),
                paymentProcessorName = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentInfo>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // These writes must stay in the same order as the reads in createFromParcel.
        out.writeString(googlePayPageId)
        out.writeString(payPageId)
        out.writeString(paymentProcessorName)
    }
}
