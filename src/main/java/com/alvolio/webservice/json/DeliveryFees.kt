/*
 * Holds three delivery-fee amounts that Gson reads from JSON under the SerializedName keys, and
 * passes them between Android components as a Parcelable whose parcel form is the three doubles in
 * declaration order.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryFees(
    @SerializedName("SmallOrderFeeCutOff")
    var smallOrderFeeCutoff: Double = 0.0,

    @SerializedName("SmallOrderFee")
    var smallOrderFee: Double = 0.0,

    @SerializedName("MinimumDeliveryThreshold")
    var minDeliveryThreshold: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(smallOrderFeeCutoff)
        out.writeDouble(smallOrderFee)
        out.writeDouble(minDeliveryThreshold)
    }

    class DeliveryFeesCreator : Parcelable.Creator<DeliveryFees> {
        override fun createFromParcel(parcel: Parcel): DeliveryFees {
            // Kotlin evaluates arguments left to right, so the three reads fill the fields in the
            // same order writeToParcel wrote them.
            return DeliveryFees(parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<DeliveryFees?> {
            return arrayOfNulls(size)
        }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryFees> = DeliveryFeesCreator()
    }
}
