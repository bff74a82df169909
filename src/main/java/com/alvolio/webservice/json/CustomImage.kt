/*
 * Carries an image's hash, label, UUID and URL, parsed from JSON by Gson and moved through Android
 * Parcels as four strings whose write order and read order must match.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomImage(
    @field:SerializedName("Hash") val hash: String? = null,
    @field:SerializedName("Label") val label: String? = null,
    @field:SerializedName("UUID") val uuid: String? = null,
    @field:SerializedName("Url") val url: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomImage> {
            // Reads the strings by position in the order writeToParcel writes them, so reordering
            // either side would swap hash, label, uuid and url.
            override fun createFromParcel(parcel: Parcel): CustomImage {
                return CustomImage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CustomImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        parcel.writeString(label)
        parcel.writeString(uuid)
        parcel.writeString(url)
    }
}
