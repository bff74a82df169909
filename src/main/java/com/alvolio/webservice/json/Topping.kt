/*
 * Holds one topping record whose fields Gson fills from the JSON keys named in each
 * SerializedName, and lets that record travel between Android components as a Parcelable.
 * writeToParcel flattens every field in one fixed order, and ToppingCreator.createFromParcel reads
 * them back in that same order through the positional constructor. The two sequences must stay
 * aligned field by field, because one added, dropped or swapped read shifts every later value. The
 * nested CrustToppingImage and MenuItemCode lists are handed to those types' own writeToParcel and
 * CREATOR.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

@Keep
data class Topping(
    @field:SerializedName("ToppingCode")
    val toppingCode: String? = null,
    @field:SerializedName("ItemId")
    val itemId: Int = 0,
    @field:SerializedName("Row")
    val row: Int = 0,
    @field:SerializedName("Column")
    val column: Int = 0,
    @field:SerializedName("ToppingLayerOrder")
    val toppingLayerOrder: Int = 0,
    @field:SerializedName("ToppingIndex")
    val toppingIndex: Int = 0,
    @field:SerializedName("CrustToppingImages")
    val crustToppingImages: List<CrustToppingImage>? = null,
    @field:SerializedName("MenuItemCodes")
    val menuItemCodes: List<MenuItemCode>? = null,
    @field:SerializedName("NameImage")
    val nameImage: String? = null,
    @field:SerializedName("NameHighlightedImage")
    val nameHighlightedImage: String? = null,
    @field:SerializedName("NameDisabledImage")
    val nameDisabledImage: String? = null,
    @field:SerializedName("ToppingImage")
    val toppingImage: String? = null,
    @field:SerializedName("ToppingImage_web")
    val toppingImageWeb: String? = null,
    @field:SerializedName("ToppingDisabledImage")
    val toppingDisabledImage: String? = null,
    @field:SerializedName("MaxLevel")
    var maxLevel: Int = 0,
    @field:SerializedName("Plu")
    val plu: Int = 0,
    @field:SerializedName("ToppingDescription")
    val toppingDescription: String? = null,
    @field:SerializedName("ToppingId")
    val toppingId: Int = 0,
    @field:SerializedName("ToppingName")
    val toppingName: String? = null,
    @field:SerializedName("ToppingShortName")
    val toppingShortName: String? = null,
    @field:SerializedName("ToppingCaloriesText")
    val toppingCaloriesText: String? = null,
    @field:SerializedName("Whole")
    val whole: Int = 0,
    @field:SerializedName("Left")
    val left: Int = 0,
    @field:SerializedName("Right")
    val right: Int = 0
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Topping> = ToppingCreator()
    }

    // Returns 0, so no special contents such as file descriptors are declared for this object.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(toppingCode)
        out.writeInt(itemId)
        out.writeInt(row)
        out.writeInt(column)
        out.writeInt(toppingLayerOrder)
        out.writeInt(toppingIndex)

        // Lists are written as a presence flag, then the size, then each element
        if (crustToppingImages == null) {
            // A null list writes only this 0 with no size, so null and empty stay distinct: null
            // gives 0, an empty list gives 1 then 0.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(crustToppingImages.size)
            for (crustToppingImage in crustToppingImages) {
                // The same flags are passed to each element, so it is written with the context
                // given for the whole topping.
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
        // maxLevel is the only var, but it is written and read as a plain int like the others, so
        // a changed value is what gets parcelled.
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
        /**
         * Returns nulls only; Android fills the slots itself when it unparcels a typed array.
         */
        override fun newArray(size: Int): Array<Topping?> = arrayOfNulls(size)

        /**
         * Kotlin evaluates arguments left to right, so each read here consumes the next value in
         * the order writeToParcel wrote it, and each argument must sit in the same position as its
         * constructor parameter.
         */
        override fun createFromParcel(parcel: Parcel): Topping = Topping(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else ArrayList<CrustToppingImage>().apply {
                // For a list written as 1, 2, e1, e2, the flag is consumed above, this reads 2,
                // and createFromParcel then runs twice.
                repeat(parcel.readInt()) {
                    add(CrustToppingImage.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else ArrayList<MenuItemCode>().apply {
                repeat(parcel.readInt()) {
                    // Each MenuItemCode reads exactly the values its own writeToParcel wrote, so
                    // the reads for nameImage begin right after the last element.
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
