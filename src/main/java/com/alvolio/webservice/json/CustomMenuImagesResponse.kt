/*
 * Holds the image list from a Gson-parsed response and moves it through an Android Parcel.
 * writeToParcel writes a presence flag, a count and then each CustomImage. CREATOR reads these
 * back in the same order, so the two must change together.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

@Keep
data class CustomMenuImagesResponse(
    @SerializedName("Images")
    val customImages: List<CustomImage>? = emptyList()
) : LceResponse(), Parcelable {
    @Suppress("EmptyFunctionBlock")
    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // A leading 0 marks a null list, 1 a list followed by its size and items
        if (customImages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(customImages.size)

            for (i in customImages)
                i.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomMenuImagesResponse> {
        override fun createFromParcel(parcel: Parcel): CustomMenuImagesResponse {
            // Any flag other than 0 means a list is present. For example, flag 1 and size 2 yield
            // two images read one after the other.
            val imagesList = when (parcel.readInt()) {
                0 -> null
                else -> {
                    // A size of 0 gives an empty list rather than null, so empty and null stay
                    // distinct after the round trip.
                    val size = parcel.readInt()
                    val list = ArrayList<CustomImage>(size)
                    for (i in 0 until size)
                        list.add(CustomImage.CREATOR.createFromParcel(parcel))
                    list
                }
            }

            return CustomMenuImagesResponse(imagesList)
        }

        override fun newArray(size: Int): Array<CustomMenuImagesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
