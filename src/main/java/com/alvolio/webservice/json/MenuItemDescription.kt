package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One description line of a menu item, as its description row shows it. NutritionInfo writes
 * these inline in its own parcel, so this layout is part of that format too.
 */
@Keep
data class MenuItemDescription(
    @field:SerializedName("Description") val description: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItemDescription> = object : Parcelable.Creator<MenuItemDescription> {
            override fun createFromParcel(parcel: Parcel): MenuItemDescription = MenuItemDescription(parcel.readString())

            override fun newArray(size: Int): Array<MenuItemDescription?> = arrayOfNulls(size)
        }
    }
}
