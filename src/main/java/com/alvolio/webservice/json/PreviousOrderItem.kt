/*
 * Holds one item of a previous order, with JSON field names for Gson, and lets it be passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order and
 * ParcelCreator.createFromParcel reads them back in exactly that order, so any field change must
 * be made on both sides. The three nullable nested lists are written with each element's own
 * writeToParcel and read back through that element type's CREATOR.
 */
package com.alvolio.webservice.json

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so Gson's
 * reflective mapping to these fields still works.
 */
@Keep
data class PreviousOrderItem constructor(
    @field:SerializedName("Calories") val calories: Int,
    @field:SerializedName("SpecialId") val specialId: Int,
    @field:SerializedName("ItemId") val itemId: Int,
    @field:SerializedName("ItemName") val itemName: String,
    @field:SerializedName("ItemNameWithCalories") val itemNameWithCalories: String,
    @field:SerializedName("ItemType") val itemType: String?,
    @field:SerializedName("MenuItemCode") val menuItemCode: String,
    @field:SerializedName("Price") var price: Double,
    @field:SerializedName("Quantity") val quantity: Int,
    @field:SerializedName("IsFavorite") val isFavorite: Boolean = false,
    @field:SerializedName("FavoriteId") var favoriteId: Int = 0,
    @field:SerializedName("Orderable") val orderable: Boolean,
    @field:SerializedName("ItemDescription") val itemDescription: String? = null,
    @field:SerializedName("ItemDescriptionWithCalories") val itemDescriptionWithCalories: String? = null,
    @field:SerializedName("CustomTicketId") val customTicketId: Int = 0,
    @field:SerializedName("SelectedCustomOptions") val selectedCustomOptions: List<CustomOption>? = null,
    @field:SerializedName("SelectedToppings") val selectedToppings: List<Topping>? = null,
    @field:SerializedName("IsCustom") val isCustom: Boolean = false,
    @field:SerializedName("Images") val menuItemImages: List<MenuItemImage>? = null,
) : Parcelable {

    /**
     * Returns 0 because the parcel content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // This order is the parcel layout: ints, strings and a double in the same sequence that
        // createFromParcel reads them.
        out.writeInt(calories)
        out.writeInt(specialId)
        out.writeInt(itemId)
        out.writeString(itemName)
        out.writeString(itemNameWithCalories)
        out.writeString(itemType)
        out.writeString(menuItemCode)
        out.writeDouble(price)
        out.writeInt(quantity)
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt((if (isFavorite) 1 else 0))
        out.writeInt(favoriteId)
        out.writeInt((if (orderable) 1 else 0))
        out.writeString(itemDescription)
        out.writeString(itemDescriptionWithCalories)
        out.writeInt(customTicketId)

        // Nullable lists: presence flag, then size, then the elements
        selectedCustomOptions?.let {
            // The flag, size, elements layout separates null from empty. Two options write 1, 2
            // and then two option records. An empty list writes 1, 0 and comes back as an empty
            // list. Null writes a single 0 and comes back as null.
            out.writeInt(1)
            out.writeInt(selectedCustomOptions.size)
            for (option in selectedCustomOptions) {
                option.writeToParcel(out, flags)
            }
        } ?: run { out.writeInt(0) }

        selectedToppings?.let {
            out.writeInt(1)
            out.writeInt(selectedToppings.size)
            for (topping in selectedToppings) {
                topping.writeToParcel(out, flags)
            }
        } ?: run { out.writeInt(0) }

        // isCustom sits between the toppings and the images, so the reader must take it at the
        // same point.
        out.writeInt((if (isCustom) 1 else 0))

        menuItemImages?.let {
            out.writeInt(1)
            out.writeInt(menuItemImages.size)
            for (menuItemImage in menuItemImages) {
                menuItemImage.writeToParcel(out, flags)
            }
        } ?: run { out.writeInt(0) }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up the creator
         * when it unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PreviousOrderItem> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PreviousOrderItem> {
        override fun createFromParcel(parcel: Parcel): PreviousOrderItem {
            val calories = parcel.readInt()
            val specialId = parcel.readInt()
            val itemId = parcel.readInt()
            // readString can yield null, but itemName, itemNameWithCalories and menuItemCode are
            // non-null properties that the writer always fills, so they are forced non-null when
            // the object is built.
            val itemName = parcel.readString()
            val itemNameWithCalories = parcel.readString()
            val itemType = parcel.readString()
            val menuItemCode = parcel.readString()
            val price = parcel.readDouble()
            val quantity = parcel.readInt()
            val isFavorite = parcel.readInt() != 0
            val favoriteId = parcel.readInt()
            val orderable = parcel.readInt() != 0
            val itemDescription = parcel.readString()
            val itemDescriptionWithCalories2 = parcel.readString()
            val customTicketId = parcel.readInt()

            var selectedOptions: ArrayList<CustomOption>? = null
            // A zero presence flag leaves the list null and reads no size, matching the single 0
            // the writer emits.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                selectedOptions = ArrayList(size)
                var index = 0
                // The loop reads exactly size records from the parcel. When size is 0 the result
                // is an empty list.
                while (index != size) {
                    selectedOptions.add(CustomOption.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            var selectedToppings: ArrayList<Topping>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                selectedToppings = ArrayList(size)
                var index = 0
                while (index != size) {
                    selectedToppings.add(Topping.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            // Read between toppings and images to mirror the write order.
            val isCustom = parcel.readInt() != 0
            var menuItemImages: ArrayList<MenuItemImage>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                menuItemImages = ArrayList(size)
                var index = 0
                while (index != size) {
                    menuItemImages.add(MenuItemImage.CREATOR.createFromParcel(parcel))
                    index++
                }
            }

            // Arguments are positional and follow the constructor's parameter order, so reordering
            // either one breaks the mapping.
            return PreviousOrderItem(
                calories,
                specialId,
                itemId,
                itemName!!,
                itemNameWithCalories!!,
                itemType,
                menuItemCode!!,
                price,
                quantity,
                isFavorite,
                favoriteId,
                orderable,
                itemDescription,
                itemDescriptionWithCalories2,
                customTicketId,
                selectedOptions,
                selectedToppings,
                isCustom,
                menuItemImages,
            )
        }

        /**
         * Gives Android a typed array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<PreviousOrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
