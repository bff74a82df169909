/*
 * Wraps a nullable list of menu items that Gson decodes from the MenuItems key and makes it
 * Parcelable. writeToParcel and FavoriteTypeCreator must agree on one layout: a presence flag, a
 * count, then each item's own parcel data.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FavoriteType(
    @SerializedName("MenuItems")
    var menuItems: MutableList<MenuItem>? = ArrayList<MenuItem>()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 null marker, then the list size, then each item
        if (menuItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(menuItems!!.size)
            for (menu in menuItems!!) {
                // Each item writes itself inline with no marker of its own, so MenuItem.CREATOR
                // must read exactly what MenuItem.writeToParcel writes, or every later item is
                // misread.
                menu.writeToParcel(out, flags)
            }
        }
    }

    class FavoriteTypeCreator : Parcelable.Creator<FavoriteType> {
        override fun createFromParcel(parcel: Parcel): FavoriteType {
            val menuItems: MutableList<MenuItem>?

            if (parcel.readInt() == 0) {
                menuItems = null
            } else {
                // For example, an empty list parcels as 1 then 0 and comes back empty, not null.
                val len = parcel.readInt()
                menuItems = ArrayList(len)
                for (i in 0 until len) {
                    val menuItem = MenuItem.CREATOR.createFromParcel(parcel)
                    menuItems.add(menuItem)
                }
            }

            return FavoriteType(menuItems)
        }

        override fun newArray(size: Int): Array<FavoriteType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteType> = FavoriteTypeCreator()
    }
}
