/*
 * Holds one country entry and flattens it into an Android Parcel; writeToParcel and
 * CREATOR.createFromParcel must handle the four fields in the same order.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AvailableCountry(
    var country: String,
    val countryCode: String,
    val isEnabled: Boolean,
    val countryFlag: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(country)
        out.writeString(countryCode)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeString(countryFlag)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AvailableCountry> {
            // Each string read is forced non-null with !!.
            override fun createFromParcel(parcel: Parcel) = AvailableCountry(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AvailableCountry>(size)
        }
    }
}
