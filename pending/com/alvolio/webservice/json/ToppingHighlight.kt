package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import serialization.JsonName

public data class ToppingHighlight(

    @JsonName("Left")
    val left: String? = null,

    @JsonName("LeftExtra")
    val leftExtra: String? = null,

    @JsonName("Right")
    val right: String? = null,

    @JsonName("RightExtra")
    val rightExtra: String? = null,

    @JsonName("Whole")
    val whole: String? = null,

    @JsonName("WholeExtra")
    val wholeExtra: String? = null
) : Parcelable {

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the argument order read back in createFromParcel. Swapping any two
     * lines here silently swaps those fields on restore.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(left)
        out.writeString(leftExtra)
        out.writeString(right)
        out.writeString(rightExtra)
        out.writeString(whole)
        out.writeString(wholeExtra)
    }

    class ToppingHighlightCreator : Parcelable.Creator<ToppingHighlight> {

        override fun createFromParcel(parcel: Parcel): ToppingHighlight = ToppingHighlight(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ToppingHighlight?> = arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<ToppingHighlight> = ToppingHighlightCreator()
    }
}
