/*
 * Lets a list of SiftData travel inside an Android Parcel: writeToParcel writes the element count
 * and then each element, and the creator reads them back in that same order.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SiftSettings(val siftData: List<SiftData>) : Parcelable {

    class SiftSettingsCreator : Parcelable.Creator<SiftSettings> {
        override fun createFromParcel(parcel: Parcel): SiftSettings {
            // The leading int is the element count, so a written list of 2 reads back as 2
            // SiftData records.
            val siftDataCount = parcel.readInt()
            val siftDataList = ArrayList<SiftData>(siftDataCount).apply {
                repeat(siftDataCount) { add(SiftData.CREATOR.createFromParcel(parcel)) }
            }
            return SiftSettings(siftDataList)
        }

        override fun newArray(size: Int): Array<SiftSettings?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        siftData.let { siftDataList ->
            out.writeInt(siftDataList.size)
            siftDataList.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SiftSettings> = SiftSettingsCreator()
    }
}
