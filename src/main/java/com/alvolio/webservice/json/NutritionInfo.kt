/*
 * Collects a menu item's nutrition facts from the web service, five strings plus two optional
 * lists of nested Parcelable records, and parcels the whole tree. writeToParcel writes the strings
 * and then each list, and NutritionInfoCreator must read in exactly that order. The creator fills
 * the lists after construction, which is why they are vars. Any change to the write side needs the
 * same change on the read side, or every later field is misread.
 */
package com.alvolio.webservice.json

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class NutritionInfo(
    @field:SerializedName("Allergen") var allergen: String?,
    @field:SerializedName("Calories") var calories: String?,
    @field:SerializedName("Description") var description: String?,
    @field:SerializedName("Name") var name: String?,
    @field:SerializedName("ServingSize") var servingSize: String?,
    @field:SerializedName("AdditionalDescriptions") var additionalDescriptions: List<MenuItemDescription>?,
    @field:SerializedName("NutritionDetails") var nutritionDetails: List<NutritionDetail>?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(allergen)
        out.writeString(calories)
        out.writeString(description)
        out.writeString(name)
        out.writeString(servingSize)

        // Each list: presence flag, size, then the elements without per-item null flags
        val additionalDescriptions = this.additionalDescriptions
        // The local copy lets the null check smart-cast the var. A flag of 0 restores null, while
        // a flag of 1 with size 0 restores an empty list.
        if (additionalDescriptions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(additionalDescriptions.size)
            for (description in additionalDescriptions) {
                // Each element writes itself with no type header, so the reader has to know the
                // element class and uses MenuItemDescription.CREATOR.
                description.writeToParcel(out, flags)
            }
        }

        val nutritionDetails = this.nutritionDetails
        if (nutritionDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(nutritionDetails.size)
            for (detail in nutritionDetails) {
                detail.writeToParcel(out, flags)
            }
        }
    }

    class NutritionInfoCreator : Parcelable.Creator<NutritionInfo> {
        override fun createFromParcel(parcel: Parcel): NutritionInfo {
            // Both lists start as null and are assigned only when their presence flag is nonzero.
            val nutritionInfo = NutritionInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                null,
                null,
            )

            if (parcel.readInt() != 0) {
                // For example, a parcel holding flag 1 and then size 2 yields a list of two
                // descriptions, each read in turn by the element creator.
                val size = parcel.readInt()
                val descriptions = ArrayList<MenuItemDescription>(size)
                repeat(size) {
                    descriptions.add(MenuItemDescription.CREATOR.createFromParcel(parcel))
                }
                nutritionInfo.additionalDescriptions = descriptions
            }
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val details = ArrayList<NutritionDetail>(size)
                repeat(size) {
                    details.add(NutritionDetail.CREATOR.createFromParcel(parcel))
                }
                nutritionInfo.nutritionDetails = details
            }

            return nutritionInfo
        }

        override fun newArray(size: Int): Array<NutritionInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NutritionInfo> = NutritionInfoCreator()
    }
}
