/*
 * Models one label and value pair of nutrition data from the web service and moves it through a
 * Parcel, writing and reading label before value.
 */
package com.alvolio.webservice.json

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * This is a plain class, not a data class, so it compares by identity: two details with the same
 * label and value are not equal.
 */
class NutritionDetail(
    @field:SerializedName("Label") val label: String? = null,
    @field:SerializedName("Value") val value: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(value)
    }

    class NutritionDetailCreator : Parcelable.Creator<NutritionDetail> {
        override fun createFromParcel(parcel: Parcel): NutritionDetail =
            NutritionDetail(
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<NutritionDetail?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NutritionDetail> = NutritionDetailCreator()
    }
}
