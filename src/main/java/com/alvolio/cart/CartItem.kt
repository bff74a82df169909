/*
 * Models one cart line built from a menu item, holding its price as Money plus a changeable
 * quantity and favourite flag, and lets it travel in a Parcel. The secondary constructor copies
 * fields from the MenuItem, and formattedTotal multiplies the unit price by the quantity.
 * writeToParcel and CartItemCreator.createFromParcel must handle the same fields in the same
 * order, ending with the nested MenuItem.
 */
package com.alvolio.cart

import android.os.Parcel
import android.os.Parcelable
import com.alvolio.util.formatMoney
import com.alvolio.util.toMoney
import com.alvolio.webservice.json.MenuItem
import app.ui.helpers.orZeroDouble
import app.ui.helpers.toStringOrEmpty
import org.joda.money.Money

/** Represents a single line item in the shopping cart. */
data class CartItem(
    val itemId: Int,
    val menuItemCode: String,
    val itemName: String,
    val itemNameWithCalories: String,
    val price: Money,
    var favorite: Boolean,
    var quantity: Int,
    val menuItem: MenuItem,
) : Parcelable {
    /**
     * A missing menu price becomes zero money through orZeroDouble, so price is never null here;
     * each new line starts at quantity 1.
     */
    constructor(menuItem: MenuItem) : this(
        itemId = menuItem.itemId,
        menuItemCode = menuItem.menuItemCode,
        itemName = menuItem.itemName.toStringOrEmpty(),
        itemNameWithCalories = menuItem.itemNameWithCalories.toStringOrEmpty(),
        price = menuItem.price.orZeroDouble().toMoney(),
        favorite = menuItem.isFavorite,
        quantity = 1,
        menuItem,
    )

    /**
     * Gives an empty string when the menu item has no price, even though price then holds zero;
     * otherwise a price of 2.50 with quantity 3 formats 7.50.
     */
    val formattedTotal: String?
        get() = if (menuItem.price == null) "" else price.multipliedBy(quantity.toLong()).formatMoney()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemId)
        out.writeString(menuItemCode)
        out.writeString(itemName)
        out.writeString(itemNameWithCalories)
        out.writeSerializable(price)
        // The flag is sent as 1 or 0, and the creator reads any non-zero int as true.
        out.writeInt(if (favorite) 1 else 0)
        out.writeInt(quantity)
        // The menu item is written inline after the quantity, so it must be read back last.
        menuItem.writeToParcel(out, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CartItem> = CartItemCreator()
    }

    class CartItemCreator : Parcelable.Creator<CartItem> {
        override fun createFromParcel(parcel: Parcel): CartItem {
            // Reads in exactly writeToParcel's order; the non-null assertions throw if a string
            // slot holds null.
            return CartItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Money,
                parcel.readInt() != 0,
                parcel.readInt(),
                MenuItem.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls(size)
        }
    }

    /** Whether the line is one of the customer's favourites, as the cart list reads it. */
    val isFavorite: Boolean get() = favorite
}
