/*
 * Holds left and right image strings, their extra variants and a list of menu item strings for a
 * crust topping. Gson fills it from JSON by field name, and it moves between Android components as
 * a Parcelable, so writeToParcel and CREATOR must handle the five values in the same order.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CrustToppingImage(
    @field:SerializedName("Left") val left: String? = null,
    @field:SerializedName("LeftExtra") val leftExtra: String? = null,
    @field:SerializedName("Right") val right: String? = null,
    @field:SerializedName("RightExtra") val rightExtra: String? = null,
    @field:SerializedName("MenuItems") val menuItems: List<String?>? = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CrustToppingImage> {
            override fun createFromParcel(parcel: Parcel): CrustToppingImage {
                return CrustToppingImage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<CrustToppingImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four strings and then the list. A null list is written so that
     * createStringArrayList reads it back as null, not as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(left)
        parcel.writeString(leftExtra)
        parcel.writeString(right)
        parcel.writeString(rightExtra)
        parcel.writeStringList(menuItems)
    }
}
