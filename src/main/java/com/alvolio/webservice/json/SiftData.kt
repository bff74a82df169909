/*
 * Holds four settings and moves them through a Parcel in a fixed order: country, the sendSiftData
 * flag as 0 or 1, account id, then beacon key. @Keep stops code shrinking from removing or
 * renaming the class and its members.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SiftData(val country: String,
                    val sendSiftData: Boolean,
                    val siftAccountID: String,
                    val siftBeaconKey: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(country)
        writeInt(if (sendSiftData) 1 else 0)
        writeString(siftAccountID)
        writeString(siftBeaconKey)
    }

    class SiftDataCreator : Parcelable.Creator<SiftData> {
        override fun createFromParcel(parcel: Parcel): SiftData {
            // All three strings are non-null in the constructor, so each was written non-null, and
            // the non-null assertions hold for parcels this class wrote.
            return SiftData(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SiftData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SiftData> = SiftDataCreator()
    }
}
