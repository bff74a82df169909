/*
 * Groups menu items under one item type and its description, and writes the group to a Parcel and
 * back. The nullable item list is stored as a presence flag, a size, and each MenuItem's own
 * parcel data. The extra constructor builds a group holding a single item.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MenuType(
    @SerializedName("ItemType")
    val itemType: String,
    @SerializedName("MenuItems")
    var menuItems: MutableList<MenuItem>? = null,
    @SerializedName("TypeDescription")
    val typeDescription: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemType)

        if (menuItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(menuItems!!.size)
            for (s in menuItems!!) {
                s.writeToParcel(dest, flags)
            }
        }

        dest.writeString(typeDescription)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuType> = MenuTypeCreator()
    }

    class MenuTypeCreator : Parcelable.Creator<MenuType> {
        override fun createFromParcel(parcel: Parcel): MenuType {
            val str = parcel.readString()
            val arrayList =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val arrayList1 = ArrayList<MenuItem>(size)
                    for (i in 0 until size) {
                        arrayList1.add(
                            MenuItem.CREATOR.createFromParcel(
                                parcel,
                            ),
                        )
                    }
                    arrayList1
                }
            // The !! calls throw NullPointerException if either string was written as null,
            // because the constructor takes non-null strings.
            return MenuType(str!!, arrayList, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MenuType?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Copies itemType and typeDescription from menuType but not its items. It then gives the new
     * object a fresh list holding only menuItem, so menuType's own list is left unchanged.
     */
    constructor(menuType: MenuType, menuItem: MenuItem) :
        this(menuType.itemType, null, menuType.typeDescription) {
            menuItems = ArrayList()
            menuItems!!.add(menuItem)
        }
}
