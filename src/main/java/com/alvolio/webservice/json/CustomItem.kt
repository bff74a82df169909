/*
 * Models one customised menu item with its toppings and chosen options. It can come from Gson,
 * from UI topping state plus CustomOptionStore, or from a MenuItem, and it moves between
 * components as a Parcelable. The secondary constructors start from quantity 1 and empty lists and
 * then fill the private lists. The Parcel format writes each list as a count followed by its
 * entries.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alvolio.custom.CustomTopping
import custom.menu.CustomOptionStore
import app.ui.helpers.containsSameElements
import com.google.gson.annotations.SerializedName

@Keep
class CustomItem(
    @field:SerializedName("ItemId")
    val itemId: Int = 0,

    @field:SerializedName("MenuItemCode")
    val menuItemCode: String? = null,

    @field:SerializedName("Quantity")
    val quantity: Int = 0,

    @field:SerializedName("SelectedToppings")
    private val selectedToppings: MutableList<CustomItemTopping> = mutableListOf(),

    @field:SerializedName("SelectedCustomOptions")
    private val selectedCustomOptions: MutableList<CustomOption> = mutableListOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomItem> {
            override fun createFromParcel(parcel: Parcel): CustomItem {
                val itemId = parcel.readInt()
                val menuItemCode = parcel.readString()
                val quantity = parcel.readInt()

                // Each list is read as a count followed by that many entries, matching
                // writeToParcel; a count out of step would shift every later read.
                val toppingsSize = parcel.readInt()
                val toppings = ArrayList<CustomItemTopping>(toppingsSize)
                for (i in 0 until toppingsSize) {
                    toppings.add(CustomItemTopping.CREATOR.createFromParcel(parcel))
                }

                val customOptionsSize = parcel.readInt()
                val customOptions = ArrayList<CustomOption>(customOptionsSize)
                for (i in 0 until customOptionsSize) {
                    customOptions.add(CustomOption.CREATOR.createFromParcel(parcel))
                }

                return CustomItem(
                    itemId,
                    menuItemCode,
                    quantity,
                    toppings,
                    customOptions
                )
            }

            override fun newArray(size: Int): Array<CustomItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns true only when both lists have the same sizes as this item's and
     * containsSameElements accepts each pair. So it reports a match, not a change, and isEquals
     * relies on that.
     */
    private fun arePizzaOptionsOrToppingsModified(
        otherSelectedCustomOptions: List<CustomOption>,
        otherSelectedToppings: List<CustomItemTopping>
    ): Boolean {
        return otherSelectedCustomOptions.size == this.selectedCustomOptions.size &&
            otherSelectedToppings.size == this.selectedToppings.size &&
            this.selectedCustomOptions.containsSameElements(otherSelectedCustomOptions) &&
            this.selectedToppings.containsSameElements(otherSelectedToppings)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Copies each stored topping into a new Topping with the same code, id, name, coverage values
     * and calories text, and returns a read-only copy of the result.
     */
    fun getSelectedToppings(): List<Topping> {
        val toppingList = mutableListOf<Topping>()
        for (t in this.selectedToppings) {
            val toppingCode = t.toppingCode
            val toppingName = t.toppingName
            val toppingId = t.toppingId
            val toppingCaloriesText = t.toppingCaloriesText

            val topping = Topping(
                toppingCode,
                toppingId = toppingId,
                toppingName = toppingName,
                whole = t.whole,
                left = t.left,
                right = t.right,
                toppingCaloriesText = toppingCaloriesText
            )
            toppingList.add(topping)
        }
        return toppingList.toList()
    }

    /**
     * Items match when their menu item codes are equal, with two nulls counting as equal, and
     * their options and toppings match; itemId and quantity are ignored.
     */
    fun isEquals(item: CustomItem): Boolean {
        return this.menuItemCode == item.menuItemCode && this.arePizzaOptionsOrToppingsModified(
            item.selectedCustomOptions, item.selectedToppings
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        parcel.writeString(menuItemCode)
        parcel.writeInt(quantity)
        parcel.writeInt(selectedToppings.size)

        for (t in selectedToppings) {
            t.writeToParcel(parcel, flags)
        }

        parcel.writeInt(selectedCustomOptions.size)
        for (o in selectedCustomOptions) {
            o.writeToParcel(parcel, flags)
        }
    }

    /**
     * Builds an item with quantity 1 from UI toppings and from the selections currently held in
     * CustomOptionStore, so that store must already reflect the current choices.
     */
    constructor(itemId: Int, menuItemCode: String?, toppings: List<CustomTopping>) : this(itemId, menuItemCode, 1) {
        //set selectedToppings
        for (topping in toppings) {
            val toppingCode = topping.toppingCode
            val toppingName = topping.toppingName
            val toppingId = topping.toppingId
            val state = topping.state
            var wholeState = 0
            // State values other than 1 or 2 collapse to 0. Whole then maps 1 to 2, 2 to 3 and 0
            // to 0.
            when (state.wholeState) {
                1 -> wholeState = 1
                2 -> wholeState = 2
            }
            var whole = 0
            when (wholeState) {
                1 -> whole = 2
                2 -> whole = 3
            }
            var leftState = 0
            when (state.leftState) {
                1 -> leftState = 1
                2 -> leftState = 2
            }
            var left = 0
            // Left uses the sum of the whole and left states. Whole 0 with left 1 gives sum 1 and
            // left 2; whole 1 with left 1 gives sum 2 and left 3; a sum of 0 or above 2 leaves
            // left at 0.
            when (wholeState + leftState) {
                1 -> left = 2
                2 -> left = 3
            }
            var rightState = 0
            when (state.rightState) {
                1 -> rightState = 1
                2 -> rightState = 2
            }

            var right = 0
            // Right follows the same sum rule as left, using the right state.
            when (wholeState + rightState) {
                1 -> right = 2
                2 -> right = 3
            }

            val toppingCaloriesText = topping.caloriesText

            val newTopping = CustomItemTopping(toppingCode, toppingName, toppingId, whole, left, right, toppingCaloriesText)
            this.selectedToppings.add(newTopping)
        }

        //set Options
        for (o in CustomOptionStore.customOptions) {
            val selectedOptionId = o.selectedOptionId
            // An id of 0 means no selection. Otherwise only the first option with a matching
            // optionId is added, and an id with no match adds nothing.
            if (selectedOptionId != 0) {
                for (ro in o.options) {
                    if (ro.optionId == selectedOptionId) {
                        this.selectedCustomOptions.add(CustomOption(o, ro))
                        break
                    }
                }
            }
        }
    }

    /**
     * Copies a MenuItem's id, code, toppings and options with quantity 1. A null topping list or
     * option list leaves the matching list empty.
     */
    constructor(menuItem: MenuItem) : this(menuItem.itemId, menuItem.menuItemCode, 1) {
        //set selectedToppings
        menuItem.selectedToppings?.forEach {
            val topping = CustomItemTopping(it.toppingCode, it.toppingName, it.toppingId, it.whole, it.left, it.right, it.toppingCaloriesText)
            this.selectedToppings.add(topping)
        }
        //set Options
        menuItem.selectedCustomOptions?.let {
            this.selectedCustomOptions.addAll(it)
        }
    }
}
