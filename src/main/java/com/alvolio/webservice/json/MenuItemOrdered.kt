/*
 * Holds one ordered menu line, read from JSON by Gson, and turns it into an Android Parcel and
 * back so it can be passed between components. It stores a unit price and a quantity, and two
 * methods turn their product into display text. The line's toppings, custom options and combo
 * items are nullable lists of other Parcelable types. writeToParcel and
 * MenuItemOrderedCreator.createFromParcel must handle the fields in the same order, including the
 * flag and size written before each list, so a change to one must be made in the other.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alvolio.util.CurrencyUtil
import app.factory.LocaleManager
import com.google.gson.annotations.SerializedName
import java.text.NumberFormat

/**
 * Keep stops code shrinking from removing or renaming this class. SerializedName binds each
 * property to its JSON key, so renaming a Kotlin property leaves the JSON format unchanged.
 */
@Keep
data class MenuItemOrdered(
    @SerializedName("MenuItemCode")
    var menuItemCode: String? = null,
    @SerializedName("ItemType")
    var itemType: String? = null,

    @SerializedName("ItemPrice")
    private var itemPrice: Double = 0.0,

    @SerializedName("ItemName")
    var itemName: String? = null,
    @SerializedName("ItemDescription")
    var itemDescription: String? = null,
    @SerializedName("Quantity")
    var quantity: Int = 0,
    @SerializedName("SelectedToppingsText")
    var selectedToppingsText: String? = null,
    @SerializedName("SelectedToppings")
    var selectedToppings: List<Topping>? = ArrayList(),
    @SerializedName("SelectedCustomOptionsText")
    var selectedCustomOptionsText: String? = null,
    @SerializedName("SelectedCustomOptions")
    var selectedCustomOptions: List<CustomOption>? = ArrayList(),
    @SerializedName("ComboItems")
    var comboItems: List<ComboItem>? = ArrayList(),
    @SerializedName("Comment")
    var comment: String? = null,
) : Parcelable {

    /**
     * Formats the line total rather than the unit price, in the currency style of
     * LocaleManager.locale. For example, quantity 3 and itemPrice 2.5 give 7.5, which a US locale
     * shows as "$7.50". A quantity of 0 gives a formatted zero.
     */
    fun getItemPrice(): String {
        return NumberFormat.getCurrencyInstance(
            LocaleManager.locale,
        ).format(quantity.toDouble() * itemPrice)
    }

    /**
     * Computes the same total through CurrencyUtil: itemPrice is converted first, then multiplied
     * by quantity as a Long, and the result is formatted without decimals.
     */
    fun getPriceString(): String? {
        return CurrencyUtil.formatMoneyWithoutDecimals(
            CurrencyUtil.toMoney(itemPrice).multipliedBy(quantity.toLong()),
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable list is written as a flag (0 for null, 1 otherwise), then its size and each
     * element's own parcel data. An empty list writes 1 then 0, so null and empty stay distinct
     * after the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(menuItemCode)
        dest.writeString(itemType)
        dest.writeDouble(itemPrice)
        dest.writeString(itemName)
        dest.writeString(itemDescription)
        dest.writeInt(quantity)
        dest.writeString(selectedToppingsText)
        if (selectedToppings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selectedToppings!!.size)
            for (s in selectedToppings!!) {
                s.writeToParcel(dest, flags)
            }
        }
        dest.writeString(selectedCustomOptionsText)
        if (selectedCustomOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selectedCustomOptions!!.size)
            for (s in selectedCustomOptions!!) {
                s.writeToParcel(dest, flags)
            }
        }
        if (comboItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(comboItems!!.size)
            for (s in comboItems!!) {
                s.writeToParcel(dest, flags)
            }
        }
        dest.writeString(comment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItemOrdered> = MenuItemOrderedCreator()
    }

    class MenuItemOrderedCreator : Parcelable.Creator<MenuItemOrdered> {
        /**
         * Reads values in exactly the order writeToParcel wrote them. One value read out of place
         * would shift every value after it.
         */
        override fun createFromParcel(parcel: Parcel): MenuItemOrdered {
            val menuItemCode = parcel.readString()
            val itemType = parcel.readString()
            val itemPrice = parcel.readDouble()
            val itemName = parcel.readString()
            val itemDescription = parcel.readString()
            val quantity = parcel.readInt()
            val selectedToppingsText = parcel.readString()

            // A zero flag restores null. Otherwise size elements are read through Topping.CREATOR,
            // which must consume exactly what Topping.writeToParcel wrote.
            val selectedToppingsArrayList =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val arrayList = ArrayList<Topping>(size)
                    for (i in 0 until size) {
                        arrayList
                            .add(
                                Topping.CREATOR.createFromParcel(
                                    parcel,
                                ),
                            )
                    }
                    arrayList
                }

            val selectedCustomOptionsText = parcel.readString()

            val selectedCustomOptionsArrayList =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val arrayList = ArrayList<CustomOption>(size)

                    for (i in 0 until size) {
                        arrayList.add(
                            CustomOption.CREATOR.createFromParcel(
                                parcel,
                            ),
                        )
                    }

                    arrayList
                }

            val comboItemsArrayList =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val arrayList = ArrayList<ComboItem>(size)

                    for (i in 0 until size) {
                        arrayList.add(
                            ComboItem.CREATOR.createFromParcel(
                                parcel,
                            ),
                        )
                    }

                    arrayList
                }

            // Kotlin evaluates arguments left to right, so the final parcel.readString() for the
            // comment runs after all three lists are read. This matches its place as the last
            // value written.
            return MenuItemOrdered(
                menuItemCode,
                itemType,
                itemPrice,
                itemName,
                itemDescription,
                quantity,
                selectedToppingsText,
                selectedToppingsArrayList,
                selectedCustomOptionsText,
                selectedCustomOptionsArrayList,
                comboItemsArrayList,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MenuItemOrdered?> {
            return arrayOfNulls(size)
        }
    }
}
