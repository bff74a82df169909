/*
 * Holds a date-time as five integer fields mapped from JSON keys, converts to and from a Joda
 * LocalDateTime, and passes through Android Parcels.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.LocalDateTime
import com.google.gson.annotations.SerializedName

data class LceDateTime(
    @field:SerializedName("Day") private val day: Int,
    @field:SerializedName("Hours") private val hours: Int,
    @field:SerializedName("Minutes") private val minutes: Int,
    @field:SerializedName("Month") private val month: Int,
    @field:SerializedName("Year") private val year: Int,
) : Parcelable {
    /**
     * Keeps fields only down to the minute, so seconds and milliseconds are dropped: 10:15:42
     * comes back from toLocalDateTime as 10:15:00.
     */
    constructor(orderDateTime: LocalDateTime): this(
        year = orderDateTime.year,
        month = orderDateTime.monthOfYear,
        day = orderDateTime.dayOfMonth,
        hours = orderDateTime.hourOfDay,
        minutes = orderDateTime.minuteOfHour
    )

    companion object CREATOR : Parcelable.Creator<LceDateTime> {
        override fun createFromParcel(parcel: Parcel): LceDateTime {
            // Reads positionally into the primary constructor, whose order is day, hours, minutes,
            // month, year, so writeToParcel must write in exactly that order.
            return LceDateTime(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<LceDateTime?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Joda checks each field's range, so a month of 0 or a day of 32 throws instead of rolling
     * over.
     */
    fun toLocalDateTime(): LocalDateTime {
        return LocalDateTime(year, month, day, hours, minutes)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(day)
        parcel.writeInt(hours)
        parcel.writeInt(minutes)
        parcel.writeInt(month)
        parcel.writeInt(year)
    }
}
