/*
 * Holds the hour and minute of the next slot sent by the web service and parcels them as two ints,
 * hour first and then minute. The creator reads them back in that same order, so swapping the
 * order on either side swaps the values.
 */
package com.alvolio.webservice.json

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * A key missing from the JSON leaves its field at 0.
 */
data class MobileDateTimePicker(
    @field:SerializedName("HourNextSlot") private val hourNextSlot: Int = 0,
    @field:SerializedName("MinuteNextSlot") private val minuteNextSlot: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(hourNextSlot)
        out.writeInt(minuteNextSlot)
    }

    class MobileDateTimePickerCreator : Parcelable.Creator<MobileDateTimePicker> {
        override fun createFromParcel(parcel: Parcel): MobileDateTimePicker =
            MobileDateTimePicker(
                parcel.readInt(),
                parcel.readInt(),
            )

        override fun newArray(size: Int): Array<MobileDateTimePicker?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileDateTimePicker> = MobileDateTimePickerCreator()
    }
}
