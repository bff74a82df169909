/*
 * Describes one item of a combo, which Gson maps from the ItemId, ItemName and MenuItemCode keys,
 * and parcels it as an int followed by two strings.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ComboItem(
    @SerializedName("ItemId")
    val itemID: Int,
    @SerializedName("ItemName")
    val itemName: String,
    @SerializedName("MenuItemCode")
    val itemMenuCode: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemID)
        out.writeString(itemName)
        out.writeString(itemMenuCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ComboItem> {
            // Reads in the order writeToParcel wrote; the !! makes a null name or code in the
            // parcel throw.
            override fun createFromParcel(parcel: Parcel) = ComboItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ComboItem>(size)
        }
    }
}
