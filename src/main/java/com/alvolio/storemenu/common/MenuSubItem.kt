/*
 * Holds one menu section's category data, mapped from snake_case JSON keys, and passes between
 * Android components as a Parcelable. writeToParcel and the private Parcel constructor must read
 * and write the fields in the same order.
 */
package com.alvolio.storemenu.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MenuSubItem(
    @SerializedName("menu_section") val menuSection: String = "",
    @SerializedName("item_category_id") val itemCategoryId: Int = 0,
    @SerializedName("item_category_ids") val itemCategoryIds: List<Int> = listOf(),
    @SerializedName("item_category_name") val itemCategoryName: String = "",
    @SerializedName("item_category_subtext") val itemCategorySubtext: String = "",

    @SerializedName("pattern_stripping") val patternStripping: String = "",
    @SerializedName("patterns_to_strip") val patternsToStrip: List<String> = listOf()
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        menuSection = parcel.readString()!!,
        itemCategoryId = parcel.readInt(),
        itemCategoryIds = (1..parcel.readInt()).map { parcel.readInt() },
        itemCategoryName = parcel.readString()!!,
        itemCategorySubtext = parcel.readString()!!,
        patternStripping = parcel.readString()!!,
        patternsToStrip = parcel.createStringArrayList()!!
    )

    override fun describeContents() = 0

    /**
     * Reordering any write here shifts every later field the constructor reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(menuSection)
        out.writeInt(itemCategoryId)

        // The length goes first so the reader knows how many ints follow.
        out.writeInt(itemCategoryIds.size)
        for (item in itemCategoryIds) out.writeInt(item)

        out.writeString(itemCategoryName)
        out.writeString(itemCategorySubtext)
        out.writeString(patternStripping)
        out.writeStringList(patternsToStrip)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuSubItem> = object : Parcelable.Creator<MenuSubItem> {
            override fun createFromParcel(parcel: Parcel): MenuSubItem = MenuSubItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<MenuSubItem>(size)
        }
    }
}
