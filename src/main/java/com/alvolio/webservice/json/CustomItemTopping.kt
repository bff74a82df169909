/*
 * Describes one topping of a custom item as Gson reads it from the named JSON fields, and carries
 * it across an Android Parcel. writeToParcel and CREATOR.createFromParcel handle the seven fields
 * in one fixed order, so adding or moving a field means changing both. Equality uses only the code
 * and the three placement values.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomItemTopping(
    @SerializedName("ToppingCode")
    val toppingCode: String?,
    @SerializedName("ToppingName")
    val toppingName: String?,
    @SerializedName("ToppingId")
    val toppingId: Int,
    @SerializedName("Whole")
    val whole: Int,
    @SerializedName("Left")
    val left: Int,
    @SerializedName("Right")
    val right: Int,
    @SerializedName("ToppingCaloriesText")
    val toppingCaloriesText: String?
) : Parcelable {
    @Suppress("EmptyFunctionBlock")
    override fun describeContents() = 0

    /**
     * Name, id and calories text are ignored, so toppings with the same code and placement are
     * equal even when those differ.
     */
    override fun equals(other: Any?) = other is CustomItemTopping && toppingCode == other.toppingCode &&
        left == other.left && right == other.right && whole == other.whole

    override fun hashCode(): Int {
        var result = toppingCode.hashCode()
        // Summing the placements gives left=1,right=0 and left=0,right=1 the same hash. Equal
        // objects still hash alike, and a null code hashes to 0.
        result = 31 * result + left + right + whole
        return result
    }

    override fun toString(): String {
        return "CustomItemTopping(toppingCode=$toppingCode, toppingName=$toppingName, toppingId=$toppingId, " +
            "whole=$whole, left=$left, right=$right, toppingCaloriesText=$toppingCaloriesText)"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(toppingCode)
        out.writeString(toppingName)
        out.writeInt(toppingId)
        out.writeInt(whole)
        out.writeInt(left)
        out.writeInt(right)
        out.writeString(toppingCaloriesText)
    }

    companion object CREATOR : Parcelable.Creator<CustomItemTopping> {
        override fun createFromParcel(parcel: Parcel): CustomItemTopping {
            return CustomItemTopping(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomItemTopping?> {
            return arrayOfNulls(size)
        }
    }
}
