/*
 * Holds three required strings and an optional deep-link string mapped from JSON keys, and writes
 * and reads them through Android Parcels in declaration order.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MenuItemImage(
    @field:SerializedName("ImageAltText") val imageAltText: String,
    @field:SerializedName("ImageType") val imageType: String,
    @field:SerializedName("ImageURL") val imageURL: String,
    @field:SerializedName("DeepLinkURL") val deepLinkUrl: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MenuItemImage> {
        override fun createFromParcel(parcel: Parcel): MenuItemImage {
            // The first three reads are forced non-null with !!, so a null read for any of them
            // throws; only deepLinkUrl may come back null.
            return MenuItemImage(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<MenuItemImage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match the positional reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageAltText)
        parcel.writeString(imageType)
        parcel.writeString(imageURL)
        parcel.writeString(deepLinkUrl)
    }
}
