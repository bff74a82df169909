/*
 * Carries six optional topping-highlight strings read from JSON and lets them cross Android
 * component boundaries as a Parcelable. writeToParcel and the creator must use the same field
 * order.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class ToppingHighlight(

    @SerializedName("Left")
    val left: String? = null,

    @SerializedName("LeftExtra")
    val leftExtra: String? = null,

    @SerializedName("Right")
    val right: String? = null,

    @SerializedName("RightExtra")
    val rightExtra: String? = null,

    @SerializedName("Whole")
    val whole: String? = null,

    @SerializedName("WholeExtra")
    val wholeExtra: String? = null
) : Parcelable {

    /**
     * Zero means no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the positional read order in createFromParcel, or the values
     * land in the wrong fields.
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

        /**
         * Each read fills the next constructor parameter: left, leftExtra, right, rightExtra,
         * whole, then wholeExtra.
         */
        override fun createFromParcel(parcel: Parcel): ToppingHighlight = ToppingHighlight(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * The array starts with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<ToppingHighlight?> = arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<ToppingHighlight> = ToppingHighlightCreator()
    }
}
