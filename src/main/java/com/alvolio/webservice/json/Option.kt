/*
 * Represents one selectable option from the web service plus a local id, replaces the data-class
 * equality, and parcels all five values. The creator reads them in the order writeToParcel writes
 * them, with selected stored as an int.
 */
package com.alvolio.webservice.json

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class Option(
    @field:SerializedName("Abbreviation") val abbreviation: String?,
    @field:SerializedName("IsSelected") var selected: Boolean,
    @field:SerializedName("OptionId") val optionId: Int,
    @field:SerializedName("Value") val value: String?,
    var id: Int,
) : Parcelable {
    // The local id is left out of equality and hashing
    override fun hashCode(): Int {
        // For example, optionId 2 with a null value, a null abbreviation and selected false gives
        // 62 + 1237 = 1299, since false hashes to 1237 on the JVM.
        var hashCode = optionId * 31
        hashCode += value?.hashCode() ?: 0
        hashCode += selected.hashCode()
        hashCode += abbreviation?.hashCode() ?: 0
        return hashCode
    }

    override fun equals(other: Any?): Boolean {
        var result = false

        if (other is Option) {
            val option = other

            // The same four fields feed hashCode, so equal options always hash alike.
            if (optionId == option.optionId && value == option.value &&
                selected == option.selected && abbreviation == option.abbreviation
            ) {
                result = true
            }
        }

        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(abbreviation)
        // True is written as 1 and false as 0. The reader treats any nonzero int as true.
        out.writeInt(if (selected) 1 else 0)
        out.writeInt(optionId)
        out.writeString(value)
        out.writeInt(id)
    }

    class OptionCreator : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option =
            Option(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
            )

        override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = OptionCreator()
    }
}
