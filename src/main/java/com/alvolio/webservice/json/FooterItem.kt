/*
 * Describes one footer line decoded by Gson, with description and dollar text, bold and italic
 * flags and an order value. It can be copied across a Parcel or with clone.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FooterItem(
    @SerializedName("Bold")
    val bold: Boolean = false,

    @SerializedName("Description")
    var description: String? = null,

    @SerializedName("DollarText")
    var dollarText: String? = null,

    @SerializedName("Italics")
    val italics: Boolean = false,

    @SerializedName("Order")
    val order: Int = 0
) : Parcelable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone makes a shallow copy, field by field, so the copy shares the two strings,
        // and String values cannot be changed.
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Parcel stores each Boolean as an Int, 1 for true and 0 for false, and the creator
        // turns any nonzero value back into true.
        out.writeInt((if (bold) 1 else 0).toInt())
        out.writeString(description)
        out.writeString(dollarText)
        out.writeInt((if (italics) 1 else 0).toInt())
        out.writeInt(order)
    }

    class FooterItemCreator : Parcelable.Creator<FooterItem> {
        override fun createFromParcel(parcel: Parcel): FooterItem {
            return FooterItem(parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt())
        }

        override fun newArray(size: Int): Array<FooterItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FooterItem> = FooterItemCreator()
    }
}
