/*
 * Wraps the list of AvailableCountry entries. The list is parcelled as a count followed by each
 * country written inline by its own writeToParcel, and it is rebuilt by calling
 * AvailableCountry.CREATOR once per counted entry.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AvailableCountriesResponse(
    val availableCountries: List<AvailableCountry>,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The count prefix tells the reader how many records follow. For example, three countries
        // are written as the int 3 and then three country records.
        out.writeInt(availableCountries.size)
        // Entries carry no class marker, so the reader must call AvailableCountry.CREATOR directly
        // rather than a generic readParcelable.
        for (availableCountry in availableCountries) availableCountry.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableCountriesResponse> =
            object : Parcelable.Creator<AvailableCountriesResponse> {
                override fun createFromParcel(parcel: Parcel): AvailableCountriesResponse {
                    val availableCountriesSize = parcel.readInt()
                    // Presized to the count. Because add(i, ...) is called with i equal to the
                    // current size each time, it always appends, and a count of 0 yields an empty
                    // list.
                    val availableCountries = ArrayList<AvailableCountry>(availableCountriesSize)
                    for (i in 0 until availableCountriesSize)
                        availableCountries.add(
                            i,
                            AvailableCountry.CREATOR.createFromParcel(parcel),
                        )
                    return AvailableCountriesResponse(availableCountries)
                }

                override fun newArray(size: Int) = arrayOfNulls<AvailableCountriesResponse>(size)
            }
    }
}
