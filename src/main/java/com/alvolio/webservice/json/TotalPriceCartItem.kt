/*
 * Holds one cart line as read from a JSON response and lets Android pass it between components
 * through a Parcel. Gson fills the properties from the keys named in the @SerializedName
 * annotations, and the constructor defaults (null, 0, 0.0, false) remain for keys Gson does not
 * set. writeToParcel flattens every property into the parcel in declaration order.
 * CREATOR.createFromParcel reads the values back in that same order and hands each one
 * positionally to the primary constructor. Nested ComboItem, CustomOption, Topping and CrustImages
 * values are written and read by their own writeToParcel and CREATOR, so those classes must stay
 * in step with this one.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * The declaration order of the parameters is also the parcel layout, because createFromParcel
 * passes values by position.
 */
data class TotalPriceCartItem(
    @field:SerializedName("BannerImageURL")
    var bannerImageURL: String? = null,
    @field:SerializedName("BannerImageUUID")
    var bannerImageUUID: String? = null,
    @field:SerializedName("BannerPositionCode")
    var bannerPositionCode: String? = null,
    @field:SerializedName("CVItemId")
    private var cVItemId: Int = 0,
    @field:SerializedName("Calories")
    var calories: Int = 0,
    @field:SerializedName("ComboItems")
    val comboItems: List<ComboItem>? = null,
    @field:SerializedName("Comment")
    var comment: String? = null,
    @field:SerializedName("CrustImages")
    var crustImages: CrustImages? = null,
    @field:SerializedName("FavoriteId")
    var favoriteId: Int = 0,
    @field:SerializedName("FavoriteName")
    var favoriteName: String? = null,
    @field:SerializedName("FoodGroup")
    var foodGroup: String? = null,
    @field:SerializedName("FranchiseStoreId")
    var franchiseStoreId: Int = 0,
    @field:SerializedName("FreeToppings")
    var freeToppings: Int = 0,
    @field:SerializedName("HalfToppings")
    var halfToppings: Int = 0,
    @field:SerializedName("Id")
    var id: Int = 0,
    @field:SerializedName("ImageName")
    var imageName: String? = null,
    @field:SerializedName("ImageUUID")
    var imageUUID: String? = null,
    @field:SerializedName("IsCustomMenuItem")
    var isCustomMenuItem: Boolean = false,
    @field:SerializedName("IsCustomizable")
    var isCustomizable: Boolean = false,
    @field:SerializedName("IsToppingsAvailable")
    var isToppingsAvailable: Boolean = false,
    @field:SerializedName("ItemDescription")
    var itemDescription: String? = null,
    @field:SerializedName("ItemDescriptionWithCalories")
    var itemDescriptionWithCalories: String? = null,
    @field:SerializedName("ItemId")
    var itemId: Int = 0,
    @field:SerializedName("ItemName")
    var itemName: String? = null,
    @field:SerializedName("ItemPriceId")
    var itemPriceId: Int = 0,
    @field:SerializedName("ItemType")
    var itemType: String? = null,
    @field:SerializedName("MaxToppings")
    var maxToppings: Int = 0,
    @field:SerializedName("MaxchargedToppings")
    var maxchargedToppings: Int = 0,
    @field:SerializedName("MenuItemCode")
    var menuItemCode: String? = null,
    @field:SerializedName("MenuItemHasBanner")
    var isMenuItemHasBanner: Boolean = false,
    @field:SerializedName("MenuItemHighlighted")
    var menuItemHighlighted: Int = 0,
    @field:SerializedName("MinToppings")
    var minToppings: Int = 0,
    @field:SerializedName("Orderable")
    var isOrderable: Boolean = false,
    @field:SerializedName("Plu")
    var plu: Int = 0,
    @field:SerializedName("Price")
    var price: Double = 0.0,
    @field:SerializedName("Quantity")
    var quantity: Int = 0,
    @field:SerializedName("SecondsUntilUnavailable")
    var secondsUntilUnavailable: Int = 0,
    @field:SerializedName("SelectedCustomOptions")
    var selectedCustomOptions: List<CustomOption>? = null,
    @field:SerializedName("SelectedCustomOptionsText")
    var selectedCustomOptionsText: String? = null,
    @field:SerializedName("SelectedToppings")
    var selectedToppings: List<Topping>? = null,
    @field:SerializedName("SelectedToppingsText")
    var selectedToppingsText: String? = null,
    @field:SerializedName("SortOrder")
    var sortOrder: Int = 0,
    @field:SerializedName("ToppingPrice")
    var toppingPrice: Double = 0.0,
    @field:SerializedName("Toppings")
    var toppings: List<Topping>? = null,
    @field:SerializedName("ToppingsGroupId")
    var toppingsGroupId: Int = 0,
    @field:SerializedName("ToppingsThresholdCount")
    var toppingsThresholdCount: Int = 0,
    @field:SerializedName("ToppingsThresholdMessage")
    var toppingsThresholdMessage: String? = null,
    @field:SerializedName("TotalServings")
    var totalServings: Int = 0,
    @field:SerializedName("PromoAmountApplied")
    var promoAmountApplied: Double = 0.0,
    @field:SerializedName("PromoAppliedText")
    var promoAppliedText: String? = null,
    @field:SerializedName("ToppingsCount")
    var toppingsCount: Int = 0,

) : Parcelable {


    // Returns 0 because none of the written values is flagged as carrying a file descriptor.
    override fun describeContents() = 0

    // Writes are untagged and order-dependent: each write here must line up with the read at the
    // same position in createFromParcel. Moving, adding or removing one write without the matching
    // read shifts every later value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bannerImageURL)
        out.writeString(bannerImageUUID)
        out.writeString(bannerPositionCode)
        // cVItemId is private, but it still has to be written here so that the reader's positional
        // constructor call lands on the right parameter.
        out.writeInt(cVItemId)
        out.writeInt(calories)
        // Nullable lists use a marker int: 0 for null, otherwise 1, then the size, then each
        // element. An empty list writes 1 then 0, so it is read back as an empty list rather than
        // null. A two-item list writes 1, 2 and then two ComboItem bodies.
        val comboItems = this.comboItems
        if (comboItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(comboItems.size)
            for (item in comboItems) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeString(comment)
        // A single nullable object needs only the 0/1 marker and no size before its body.
        val crustImages = this.crustImages
        if (crustImages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            crustImages.writeToParcel(out, flags)
        }
        out.writeInt(favoriteId)
        out.writeString(favoriteName)
        out.writeString(foodGroup)
        out.writeInt(franchiseStoreId)
        out.writeInt(freeToppings)
        out.writeInt(halfToppings)
        out.writeInt(id)
        out.writeString(imageName)
        out.writeString(imageUUID)
        // Booleans are stored as 1 or 0. The reader treats any non-zero int as true.
        out.writeInt(if (isCustomMenuItem) 1 else 0)
        out.writeInt(if (isCustomizable) 1 else 0)
        out.writeInt(if (isToppingsAvailable) 1 else 0)
        out.writeString(itemDescription)
        out.writeString(itemDescriptionWithCalories)
        out.writeInt(itemId)
        out.writeString(itemName)
        out.writeInt(itemPriceId)
        out.writeString(itemType)
        out.writeInt(maxToppings)
        out.writeInt(maxchargedToppings)
        out.writeString(menuItemCode)
        out.writeInt(if (isMenuItemHasBanner) 1 else 0)
        out.writeInt(menuItemHighlighted)
        out.writeInt(minToppings)
        out.writeInt(if (isOrderable) 1 else 0)
        out.writeInt(plu)
        // Money fields use writeDouble and are read back with readDouble at the matching position.
        out.writeDouble(price)
        out.writeInt(quantity)
        out.writeInt(secondsUntilUnavailable)
        // Uses the same marker-size-elements layout as comboItems.
        val selectedCustomOptions = this.selectedCustomOptions
        if (selectedCustomOptions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(selectedCustomOptions.size)
            for (option in selectedCustomOptions) {
                option.writeToParcel(out, flags)
            }
        }
        out.writeString(selectedCustomOptionsText)
        // selectedToppings and toppings are both Topping lists. They are written as two separate
        // blocks, each with its own marker and size, so neither list affects how the other is
        // read.
        val selectedToppings = this.selectedToppings
        if (selectedToppings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(selectedToppings.size)
            for (topping in selectedToppings) {
                topping.writeToParcel(out, flags)
            }
        }
        out.writeString(selectedToppingsText)
        out.writeInt(sortOrder)
        out.writeDouble(toppingPrice)
        val toppings = this.toppings
        if (toppings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(toppings.size)
            for (topping in toppings) {
                topping.writeToParcel(out, flags)
            }
        }
        // These plain fields resume the declaration order after the toppings block.
        out.writeInt(toppingsGroupId)
        out.writeInt(toppingsThresholdCount)
        out.writeString(toppingsThresholdMessage)
        out.writeInt(totalServings)
        // The promo fields and toppingsCount come last, so the reader's final four reads must stay
        // in this order.
        out.writeDouble(promoAmountApplied)
        out.writeString(promoAppliedText)
        out.writeInt(toppingsCount)
    }

    // The Android Parcelable framework looks for a static CREATOR field. @JvmField exposes this
    // companion property as that field.
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<TotalPriceCartItem> {
            // Relies on Kotlin evaluating call arguments left to right, so each read consumes the
            // parcel in the same order writeToParcel filled it. Each argument here also
            // corresponds by position to one constructor parameter.
            override fun createFromParcel(`in`: Parcel) = TotalPriceCartItem(
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readInt(),
                `in`.readInt(),
                if (`in`.readInt() == 0) null else {
                    // The size is read only after the marker is non-zero. The list is presized,
                    // and each element is rebuilt by ComboItem.CREATOR in the order it was
                    // written.
                    val size = `in`.readInt()
                    ArrayList<ComboItem>(size).apply {
                        repeat(size) { add(ComboItem.CREATOR.createFromParcel(`in`)) }
                    }
                },
                `in`.readString(),
                if (`in`.readInt() == 0) null else CrustImages.CREATOR.createFromParcel(`in`),
                `in`.readInt(),
                `in`.readString(),
                `in`.readString(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readString(),
                `in`.readString(),
                `in`.readInt() != 0,
                `in`.readInt() != 0,
                `in`.readInt() != 0,
                `in`.readString(),
                `in`.readString(),
                `in`.readInt(),
                `in`.readString(),
                `in`.readInt(),
                `in`.readString(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readString(),
                `in`.readInt() != 0,
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt() != 0,
                `in`.readInt(),
                `in`.readDouble(),
                `in`.readInt(),
                `in`.readInt(),
                if (`in`.readInt() == 0) null else {
                    // Mirrors the selectedCustomOptions block in writeToParcel: a marker, then the
                    // size, then that many CustomOption bodies.
                    val size = `in`.readInt()
                    ArrayList<CustomOption>(size).apply {
                        repeat(size) { add(CustomOption.CREATOR.createFromParcel(`in`)) }
                    }
                },
                `in`.readString(),
                if (`in`.readInt() == 0) null else {
                    // Reads the selectedToppings block. The readString that follows it corresponds
                    // to selectedToppingsText.
                    val size = `in`.readInt()
                    ArrayList<Topping>(size).apply {
                        repeat(size) { add(Topping.CREATOR.createFromParcel(`in`)) }
                    }
                },
                `in`.readString(),
                `in`.readInt(),
                `in`.readDouble(),
                if (`in`.readInt() == 0) null else {
                    // Reads the toppings block, which comes after sortOrder and toppingPrice in
                    // the write order.
                    val size = `in`.readInt()
                    ArrayList<Topping>(size).apply {
                        repeat(size) { add(Topping.CREATOR.createFromParcel(`in`)) }
                    }
                },
                `in`.readInt(),
                `in`.readInt(),
                `in`.readString(),
                `in`.readInt(),
                `in`.readDouble(),
                `in`.readString(),
                `in`.readInt()
            )

            // Lets the framework allocate a typed array of the requested size with all slots null,
            // for parcels that hold arrays of this class.
            override fun newArray(size: Int) = arrayOfNulls<TotalPriceCartItem>(size)
        }
    }
}
