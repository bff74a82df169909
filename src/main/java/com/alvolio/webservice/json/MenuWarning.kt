/*
 * Carries one warning record that Gson decodes from the ID, Name, URL and WarningText keys, and
 * sends it through an Android Parcel. writeToParcel and the creator must agree on the order of the
 * four strings. A null string survives the round trip.
 */
package com.alvolio.webservice.json

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class MenuWarning(
    @field:SerializedName("ID") var id: String? = null,
    @field:SerializedName("Name") var name: String? = null,
    @field:SerializedName("URL") var url: String? = null,
    @field:SerializedName("WarningText") var warningText: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(url)
        out.writeString(warningText)
    }

    class MenuWarningCreator : Parcelable.Creator<MenuWarning> {
        override fun createFromParcel(parcel: Parcel): MenuWarning =
            MenuWarning(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<MenuWarning?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuWarning> = MenuWarningCreator()
    }
}
