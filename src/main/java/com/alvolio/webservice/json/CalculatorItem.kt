/*
 * Holds one calculator entry that Gson fills from JSON and that Android can pass between
 * components as a Parcelable.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CalculatorItem(
    @SerializedName("ItemType")
    var itemType: String? = null,

    @SerializedName("Quantity")
    var quantity: Int = 0,

    @SerializedName("ServingsPerPerson")
    var servingsPerPerson: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three fields in the order createFromParcel reads them back; changing either order
     * alone mixes up the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemType)
        dest.writeInt(quantity)
        dest.writeString(servingsPerPerson)
    }

    companion object CREATOR : Parcelable.Creator<CalculatorItem> {
        override fun createFromParcel(parcel: Parcel): CalculatorItem {
            // readString may return null, which the nullable fields accept.
            return CalculatorItem(parcel.readString(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CalculatorItem?> {
            return arrayOfNulls(size)
        }
    }
}
