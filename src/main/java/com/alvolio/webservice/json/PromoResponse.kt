/*
 * Holds the result of applying a promo, as decoded by Gson, and copies it through a Parcel. The
 * fields travel in one fixed order: string list, applied flag, text, then amount. The nested
 * creator rebuilds the object through the constructor, and CREATOR publishes it.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PromoResponse(
        @field:SerializedName(value = "FailureMessages")
        var failureMessages: List<String>? = null,
        @field:SerializedName(value = "PromoApplied")
        var promoApplied: Boolean = false,
        @field:SerializedName(value = "PromoAppliedText")
        var promoAppliedText: String? = null,
        @field:SerializedName(value = "PromoAppliedAmount")
        val promoAppliedAmount: Double)
    : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeStringList(failureMessages)
        // The flag is stored as an int, 1 for true and 0 for false. The creator maps any nonzero
        // value back to true, so this write must stay second to match the read order.
        out.writeInt(if (promoApplied) 1 else 0)
        out.writeString(promoAppliedText)
        out.writeDouble(promoAppliedAmount)
    }

    class PromoResponseCreator : Parcelable.Creator<PromoResponse> {
        override fun createFromParcel(parcel: Parcel): PromoResponse {
            return PromoResponse(
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readDouble())
        }

        override fun newArray(arraySize: Int): Array<PromoResponse?> {
            return arrayOfNulls(arraySize)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoResponse> = PromoResponseCreator()
    }
}
