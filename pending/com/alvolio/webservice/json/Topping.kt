package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList
import z9.b_2

@Keep
data class Topping(
    @field:b_2("ToppingCode")
    val toppingCode: String? = null,
    @field:b_2("ItemId")
    val itemId: Int = 0,
    @field:b_2("Row")
    val row: Int = 0,
    @field:b_2("Column")
    val column: Int = 0,
    @field:b_2("ToppingLayerOrder")
    val toppingLayerOrder: Int = 0,
    @field:b_2("ToppingIndex")
    val toppingIndex: Int = 0,
    @field:b_2("CrustToppingImages")
    val crustToppingImages: List<CrustToppingImage>? = null,
    @field:b_2("MenuItemCodes")
    val menuItemCodes: List<MenuItemCode>? = null,
    @field:b_2("NameImage")
    val nameImage: String? = null,
    @field:b_2("NameHighlightedImage")
    val nameHighlightedImage: String? = null,
    @field:b_2("NameDisabledImage")
    val nameDisabledImage: String? = null,
    @field:b_2("ToppingImage")
    val toppingImage: String? = null,
    @field:b_2("ToppingImage_web")
    val toppingImageWeb: String? = null,
    @field:b_2("ToppingDisabledImage")
    val toppingDisabledImage: String? = null,
    @field:b_2("MaxLevel")
    var maxLevel: Int = 0,
    @field:b_2("Plu")
    val plu: Int = 0,
    @field:b_2("ToppingDescription")
    val toppingDescription: String? = null,
    @field:b_2("ToppingId")
    val toppingId: Int = 0,
    @field:b_2("ToppingName")
    val toppingName: String? = null,
    @field:b_2("ToppingShortName")
    val toppingShortName: String? = null,
    @field:b_2("ToppingCaloriesText")
    val toppingCaloriesText: String? = null,
    @field:b_2("Whole")
    val whole: Int = 0,
    @field:b_2("Left")
    val left: Int = 0,
    @field:b_2("Right")
    val right: Int = 0
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Topping> = ToppingCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    // The write order must match the read order in createFromParcel exactly, so a new or moved
    // field has to change both in the same position.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(toppingCode)
        out.writeInt(itemId)
        out.writeInt(row)
        out.writeInt(column)
        out.writeInt(toppingLayerOrder)
        out.writeInt(toppingIndex)

        // Lists are written as a presence flag, then the size, then each element
        if (crustToppingImages == null) {
            // A flag of 0 restores null, while an empty list writes 1 and then size 0, so it comes
            // back as an empty list, not null.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(crustToppingImages.size)
            for (crustToppingImage in crustToppingImages) {
                // Each element is written inline with no null marker of its own, so the reader
                // takes exactly size elements in a row.
                crustToppingImage.writeToParcel(out, flags)
            }
        }

        if (menuItemCodes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(menuItemCodes.size)
            for (menuItemCode in menuItemCodes) {
                menuItemCode.writeToParcel(out, flags)
            }
        }

        out.writeString(nameImage)
        out.writeString(nameHighlightedImage)
        out.writeString(nameDisabledImage)
        out.writeString(toppingImage)
        out.writeString(toppingImageWeb)
        out.writeString(toppingDisabledImage)
        out.writeInt(maxLevel)
        out.writeInt(plu)
        out.writeString(toppingDescription)
        out.writeInt(toppingId)
        out.writeString(toppingName)
        out.writeString(toppingShortName)
        out.writeString(toppingCaloriesText)
        out.writeInt(whole)
        out.writeInt(left)
        out.writeInt(right)
    }

    class ToppingCreator : Parcelable.Creator<Topping> {
        override fun newArray(size: Int): Array<Topping?> = arrayOfNulls(size)

        /**
         * Arguments are positional and follow the constructor's declaration order. Reordering
         * parameters of the same type would silently swap values, such as the Ints row and column.
         */
        override fun createFromParcel(parcel: Parcel): Topping = Topping(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else ArrayList<CrustToppingImage>().apply {
                // The size is read only after a flag of 1, matching the writer.
                repeat(parcel.readInt()) {
                    add(CrustToppingImage.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else ArrayList<MenuItemCode>().apply {
                repeat(parcel.readInt()) {
                    add(MenuItemCode.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )
    }
}
