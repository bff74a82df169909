/*
 * Holds a day name with its opening and closing times, kept as the raw strings Gson reads and
 * never parsed, and parcels them as three strings in field order.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Hours(
    @SerializedName("DayName")
    val dayName: String? = null,

    @SerializedName("OpenTime")
    val openTime: String? = null,

    @SerializedName("CloseTime")
    val closeTime: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString and readString carry null through, so a field missing from the JSON is still
        // null after the round trip, and the creator reads the strings in this same order.
        out.writeString(dayName)
        out.writeString(openTime)
        out.writeString(closeTime)
    }

    class HoursCreator : Parcelable.Creator<Hours> {
        override fun createFromParcel(parcel: Parcel): Hours {
            return Hours(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Hours?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hours> = HoursCreator()
    }
}
