/*
 * Carries promise-time fields decoded from JSON, with Gson matching the SerializedName keys, and
 * flattens them into an Android Parcel and back. writeToParcel and
 * PromiseTimeDetailsCreator.createFromParcel must visit the fields in the same order, so adding or
 * reordering a field means changing both. The static CREATOR hands the creator to the Parcelable
 * machinery.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromiseTimeDetails(val mobileDateTimePicker: MobileDateTimePicker?,
                              @field:SerializedName(value = "PromiseDateStatusCode")
                              val promiseDateStatusCode: Int,
                              @field:SerializedName(value = "PromiseDateTimeRange")
                              val promiseDateTimeRange: String?,
                              @field:SerializedName(value = "PromisedDateTimeMessage")
                              val promisedDateTimeMessage: String?,
                              @field:SerializedName(value = "PromisedEndDateTime")
                              val promisedEndDateTime: String = "",
                              @field:SerializedName(value = "PromisedStartDateTime")
                              val promisedStartDateTime: String = "",
                              @field:SerializedName(value = "ServiceMethod")
                              val serviceMethod: Int)
    : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        // A 0 or 1 flag goes first so the reader knows whether picker data follows. A null picker
        // takes one int, and the status code comes right after it.
        if (mobileDateTimePicker == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mobileDateTimePicker.writeToParcel(out, flag)
        }
        out.writeInt(promiseDateStatusCode)
        out.writeString(promiseDateTimeRange)
        out.writeString(promisedDateTimeMessage)
        // Both strings are non-null by type and default to an empty string, so the creator can
        // read them back with a non-null assertion.
        out.writeString(promisedEndDateTime)
        out.writeString(promisedStartDateTime)
        out.writeInt(serviceMethod)
    }

    class PromiseTimeDetailsCreator : Parcelable.Creator<PromiseTimeDetails> {
        override fun createFromParcel(parcel: Parcel): PromiseTimeDetails {
            return PromiseTimeDetails(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    MobileDateTimePicker.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt())
        }

        override fun newArray(arraySize: Int): Array<PromiseTimeDetails?> {
            return arrayOfNulls(arraySize)
        }
    }

    companion object {
        /**
         * Status values 0 through 4, in the same Int form as promiseDateStatusCode.
         */
        const val PROMISE_DATE_STATUS_TECHNICAL_FAILURE = 0
        const val PROMISE_DATE_STATUS_SUCCESS = 1
        const val PROMISE_DATE_STATUS_OUT_OF_STORE_HOURS = 2
        const val PROMISE_DATE_STATUS_TIME_CHANGE = 3
        const val PROMISE_DATE_ORDER_CANNOT_BE_FILLED = 4

        @JvmField
        val CREATOR: Parcelable.Creator<PromiseTimeDetails> = PromiseTimeDetailsCreator()
    }
}
