/*
 * Wraps one nullable string, mapped from the MenuItemCode key, and lets it pass through Android
 * Parcels.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MenuItemCode(
    @field:SerializedName("MenuItemCode") var menuItemCode: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MenuItemCode> {
        override fun createFromParcel(parcel: Parcel): MenuItemCode {
            // readString can return null, which the nullable field accepts, so a null code written
            // by writeToParcel comes back as null.
            return MenuItemCode(parcel.readString())
        }

        override fun newArray(size: Int): Array<MenuItemCode?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menuItemCode)
    }
}
