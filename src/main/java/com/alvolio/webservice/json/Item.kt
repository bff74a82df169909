/*
 * Holds one item entry from JSON, with its id, menu item code, quantity and custom ticket id, and
 * parcels it as int, string, int, int in that order.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("ItemId")
    val itemId: Int = 0,

    @SerializedName("MenuItemCode")
    val menuItemCode: String? = null,

    @SerializedName("Quantity")
    val quantity: Int = 0,

    @SerializedName("CustomTicketId")
    val customTicketId: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemId)
        out.writeString(menuItemCode)
        out.writeInt(quantity)
        out.writeInt(customTicketId)
    }

    class ItemCreator : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            // The reads must follow the write order exactly, because itemId, quantity and
            // customTicketId are all Ints and a reordering would compile yet swap their values
            // without any error.
            return Item(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = ItemCreator()
    }
}
