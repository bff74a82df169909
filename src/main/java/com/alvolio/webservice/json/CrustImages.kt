/*
 * Holds image strings for a whole crust, its left and right halves and their highlight variants,
 * mapped from JSON keys by Gson and passed between Android components as a Parcelable. @Keep tells
 * the code shrinker to keep the class.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CrustImages(
        @SerializedName("Whole")
        val whole: String? = null,
        @SerializedName("WholeHighlight")
        val wholeHighlight: String? = null,
        @SerializedName("WholeHighlightLeft")
        val wholeHighlightLeft: String? = null,
        @SerializedName("WholeHighlightRight")
        val wholeHighlightRight: String? = null,
        @SerializedName("Left")
        val left: String? = null,
        @SerializedName("LeftHighlight")
        val leftHighlight: String? = null,
        @SerializedName("Right")
        val right: String? = null,
        @SerializedName("RightHighlight")
        val rightHighlight: String? = null) : Parcelable {

    override fun describeContents() = 0

    /**
     * Parcel strings can be null, so no presence markers are needed. The eight writes must stay in
     * the constructor's parameter order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(whole)
        out.writeString(wholeHighlight)
        out.writeString(wholeHighlightLeft)
        out.writeString(wholeHighlightRight)
        out.writeString(left)
        out.writeString(leftHighlight)
        out.writeString(right)
        out.writeString(rightHighlight)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrustImages> = object : Parcelable.Creator<CrustImages> {
            // The eight reads mirror writeToParcel; changing the order on only one side would
            // silently swap values, for example left with right.
            override fun createFromParcel(parcel: Parcel): CrustImages = CrustImages(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

            // Returns an array with every slot null, as the Parcelable.Creator contract requires.
            override fun newArray(size: Int): Array<CrustImages?> = arrayOfNulls(size)
        }
    }
}
