/*
 * Holds a status block parsed by Gson under the serialized names and lets it pass between Android
 * components as a Parcelable. Since it extends Error, an instance can also be thrown.
 * writeToParcel and createFromParcel must keep the same field order, because a Parcel is read
 * strictly in sequence.
 */
package com.alvolio.webservice

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseStatus(
    @SerializedName("MessageCode") val messageCode: String = "",
    @SerializedName("StatusCode") val statusCode: Int = 0,
    @SerializedName("StatusDisplay") val statusDisplay: String = "",
    @SerializedName("StatusValue") val statusValue: Boolean = false,
    @SerializedName("VendorResponseCode") val vendorResponseCode: String? = null,
    @SerializedName("VendorResponseMessage") val vendorResponseMessage: String? = null,
    @SerializedName("Version") val version: Int = 0
) : Error(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageCode)
        out.writeInt(statusCode)
        out.writeString(statusDisplay)
        // The Boolean is written as an int: true becomes 1, false 0.
        out.writeInt(if (statusValue) 1 else 0)
        out.writeString(vendorResponseCode)
        out.writeString(vendorResponseMessage)
        out.writeInt(version)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseStatus> = object : Parcelable.Creator<ResponseStatus> {
            // Arguments follow the write order; a null messageCode or statusDisplay comes back as
            // an empty string, the vendor fields stay nullable, and any nonzero int reads as true.
            override fun createFromParcel(parcel: Parcel): ResponseStatus = ResponseStatus(
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt())

            override fun newArray(size: Int): Array<ResponseStatus?> = arrayOfNulls(size)
        }
    }
}
