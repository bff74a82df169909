/*
 * Holds one menu entry as Gson reads it from JSON. Most fields map to a key named in their
 * SerializedName annotation; fields without that annotation (isFavorite, customTicketId, editable,
 * isFlavoredItem, upsellImageUrl, itemCategoryName, itemCategorySubtext, isVisible) have no key of
 * their own and keep their defaults unless the app sets them. The class is Parcelable through a
 * hand-written CREATOR and writeToParcel, which must read and write the fields in the same order.
 * Equality and hashing use only a few identifying fields, so the class behaves predictably in sets
 * and map keys.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class and its members, which the
 * reflection-based JSON mapping and the Parcelable CREATOR lookup depend on.
 */
@Keep
data class MenuItem(
    @SerializedName("Calories")
    val calories: Int = 0,
    @SerializedName("CaloriesRange")
    val caloriesRange: String? = "",
    @SerializedName("Comment")
    val comment: String? = "",
    @SerializedName("CrustImages")
    val crustImages: CrustImages? = null,
    @SerializedName("FavoriteId")
    var favoriteId: Int = 0,
    @SerializedName("FavoriteName")
    val favoriteName: String? = null,
    @SerializedName("FoodGroup")
    var foodGroup: String? = "",
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("Images")
    val menuItemImages: List<MenuItemImage>? = null,
    @SerializedName("ImageUUID")
    val imageUuid: String? = null,
    @SerializedName("IsCustomMenuItem")
    val isCustomMenuItem: Boolean = false,
    var isFavorite: Boolean = false,
    @SerializedName("ItemCaloriesText")
    val itemCaloriesText: String? = "",
    @SerializedName("ItemDescription")
    var itemDescription: String? = "",
    @SerializedName("ItemDescriptionWithCalories")
    val itemDescriptionWithCalories: String? = null,
    @SerializedName("ItemId")
    val itemId: Int = 0,
    @SerializedName("ItemName")
    var itemName: String? = "",
    @SerializedName("ItemNameWithCalories")
    var itemNameWithCalories: String? = "",
    @SerializedName("ItemType")
    val itemType: String? = "",
    @SerializedName("MaxToppings")
    val maxToppings: Int = 0,
    @SerializedName("MenuItemCode")
    var menuItemCode: String = "",
    @SerializedName("MenuWarnings")
    val menuWarnings: List<MenuWarning>? = null,
    @SerializedName("Orderable")
    var orderable: Boolean = false,
    @SerializedName("Price")
    val price: Double? = 0.0,
    @SerializedName("SelectedCustomOptions")
    var selectedCustomOptions: List<CustomOption>? = null,
    @SerializedName("SelectedToppings")
    var selectedToppings: List<Topping>? = null,
    @SerializedName("SortOrder")
    var sortOrder: Int = 0,
    @SerializedName("ToppingsThresholdCount")
    val toppingsThresholdCount: Int = 0,
    @SerializedName("ToppingsThresholdMessage")
    val toppingsThresholdMessage: String? = null,
    var customTicketId: Int = 0,
    var editable: Boolean = false,
    @SerializedName("Servings")
    var servings: String? = "",
    @SerializedName("AdditionalDescription")
    var additionalDescription: String? = null,
    var isFlavoredItem: Boolean = false,
    var upsellImageUrl: String? = null,
    // A flavour group's parent item, built by the menu from the remote-config sub items, carries
    // the category's name and subtext.
    var itemCategoryName: String? = null,
    var itemCategorySubtext: String? = null,
    var isVisible: Boolean = false,
) : Parcelable {

    // Equality only considers the item code, item type and selected custom options
    override fun equals(other: Any?): Boolean {
        // Every other field is ignored, so two items that differ in selectedToppings, price or id
        // still compare equal. Options are compared with List equality: element by element in
        // order, and two null lists are equal. Example: code "A", type "P", both with null
        // options, are equal.
        return if (other is MenuItem)
            other.menuItemCode == menuItemCode && other.itemType == itemType && other.selectedCustomOptions == selectedCustomOptions
        else false
    }

    // Leaves out selectedCustomOptions, which is allowed because equal items always share
    // menuItemCode and itemType and so get the same hash. A null itemType adds 0, and an
    // overflowing sum wraps silently in Int arithmetic.
    override fun hashCode(): Int = 31 * (menuItemCode.hashCode() + (itemType?.hashCode() ?: 0))

    companion object {
        // JvmField makes CREATOR a plain static field, which is where Android's Parcelable
        // unmarshalling looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItem> = object : Parcelable.Creator<MenuItem> {
            // Reads values in exactly the order writeToParcel wrote them. Each nullable object,
            // list or price comes after a 0/1 presence int, and each list also comes after an
            // element count. Any mismatch in order shifts every later read.
            override fun createFromParcel(parcel: Parcel): MenuItem {
                // The !! on menuItemCode never fails for parcels written by this class, because
                // writeToParcel always writes the non-null menuItemCode there.
                return MenuItem(calories = parcel.readInt(),
                    caloriesRange = parcel.readString(),
                    comment = parcel.readString(),
                    crustImages = if (parcel.readInt() == 0) null else CrustImages.CREATOR.createFromParcel(parcel),
                    favoriteId = parcel.readInt(),
                    favoriteName = parcel.readString(),
                    foodGroup = parcel.readString(),
                    id = parcel.readInt(),
                    menuItemImages = if (parcel.readInt() == 0) null else ArrayList<MenuItemImage>().apply { repeat(parcel.readInt()) { add(MenuItemImage.CREATOR.createFromParcel(parcel)) } },
                    imageUuid = parcel.readString(),
                    isCustomMenuItem = parcel.readInt() != 0,
                    isFavorite = parcel.readInt() != 0,
                    itemCaloriesText = parcel.readString(),
                    itemDescription = parcel.readString(),
                    itemDescriptionWithCalories = parcel.readString(),
                    itemId = parcel.readInt(),
                    itemName = parcel.readString(),
                    itemNameWithCalories = parcel.readString(),
                    itemType = parcel.readString(),
                    maxToppings = parcel.readInt(),
                    menuItemCode = parcel.readString()!!,
                    menuWarnings = if (parcel.readInt() == 0) null else ArrayList<MenuWarning>().apply { repeat(parcel.readInt()) { add(MenuWarning.CREATOR.createFromParcel(parcel)) } },
                    orderable = parcel.readInt() != 0,
                    price = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    selectedCustomOptions = if (parcel.readInt() == 0) null else ArrayList<CustomOption>().apply { repeat(parcel.readInt()) { add(CustomOption.CREATOR.createFromParcel(parcel)) } },
                    selectedToppings = if (parcel.readInt() == 0) null else ArrayList<Topping>().apply { repeat(parcel.readInt()) { add(Topping.CREATOR.createFromParcel(parcel)) } },
                    sortOrder = parcel.readInt(),
                    toppingsThresholdCount = parcel.readInt(),
                    toppingsThresholdMessage = parcel.readString(),
                    customTicketId = parcel.readInt(),
                    editable = parcel.readInt() != 0,
                    servings = parcel.readString(),
                    additionalDescription = parcel.readString(),
                    isFlavoredItem = parcel.readInt() != 0,
                    upsellImageUrl = parcel.readString(),
                    itemCategoryName = parcel.readString(),
                    itemCategorySubtext = parcel.readString(),
                    isVisible = parcel.readInt() != 0
                )
            }
            // Returns an array filled with nulls, which the framework fills when it reads MenuItem
            // arrays.
            override fun newArray(size: Int): Array<MenuItem?> = arrayOfNulls(size)
        }
    }

    // 0 means no special objects such as file descriptors are stored in the parcel.
    override fun describeContents(): Int = 0

    // Any field that is added or moved must also be changed at the matching position in
    // createFromParcel. Otherwise, every read after that point gets the wrong value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(calories)
        out.writeString(caloriesRange)
        out.writeString(comment)
        // crustImages is a val, so the smart cast lets it be written directly after the presence
        // flag 1.
        if (crustImages == null) out.writeInt(0) else {
            out.writeInt(1)
            crustImages.writeToParcel(out, flags)
        }
        out.writeInt(favoriteId)
        out.writeString(favoriteName)
        out.writeString(foodGroup)
        out.writeInt(id)
        // A list is written as presence flag, size, then each element. Example: two images give 1,
        // 2, image, image, while a null list gives only 0.
        if (menuItemImages == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(menuItemImages.size)
            for (menuItemImage in menuItemImages)
                menuItemImage.writeToParcel(out, flags)
        }
        out.writeString(imageUuid)
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isCustomMenuItem) 1 else 0)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeString(itemCaloriesText)
        out.writeString(itemDescription)
        out.writeString(itemDescriptionWithCalories)
        out.writeInt(itemId)
        out.writeString(itemName)
        out.writeString(itemNameWithCalories)
        out.writeString(itemType)
        out.writeInt(maxToppings)
        out.writeString(menuItemCode)
        if (menuWarnings == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(menuWarnings.size)
            for (menuWarning in menuWarnings)
                menuWarning.writeToParcel(out, flags)
        }
        out.writeInt(if (orderable) 1 else 0)
        // writeDouble cannot encode null, so the flag tells the reader whether a double follows at
        // all.
        if (price == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(price)
        }
        // selectedCustomOptions is a var, so it is copied to a local that smart-casts to non-null
        // and stays the same list while its size and elements are written.
        val selectedCustomOptions = this.selectedCustomOptions
        if (selectedCustomOptions == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(selectedCustomOptions.size)
            for (customOption in selectedCustomOptions)
                customOption.writeToParcel(out, flags)
        }
        // Same snapshot as above for the mutable selectedToppings.
        val selectedToppings = this.selectedToppings
        if (selectedToppings == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(selectedToppings.size)
            for (topping in selectedToppings)
                topping.writeToParcel(out, flags)
        }
        out.writeInt(sortOrder)
        out.writeInt(toppingsThresholdCount)
        out.writeString(toppingsThresholdMessage)
        out.writeInt(customTicketId)
        out.writeInt(if (editable) 1 else 0)
        out.writeString(servings)
        out.writeString(additionalDescription)
        out.writeInt(if (isFlavoredItem) 1 else 0)
        out.writeString(upsellImageUrl)
        out.writeString(itemCategoryName)
        out.writeString(itemCategorySubtext)
        // isVisible is written last and is also read last in createFromParcel, so new fields
        // appended here must be appended there too.
        out.writeInt(if (isVisible) 1 else 0)
    }
}
