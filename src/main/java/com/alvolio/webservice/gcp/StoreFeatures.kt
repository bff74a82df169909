/*
 * Holds a store's feature flags, parsed by Gson from "Has..." JSON keys and passed between Android
 * components as a Parcelable. Each Boolean is written as an int, 1 or 0, and any non-zero int
 * reads back as true. writeToParcel and StoreFeaturesCreator share one fixed order.
 */
package com.alvolio.webservice.gcp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoreFeatures(
    @SerializedName("HasDelivery")
    val hasDelivery: Boolean = false,
    @SerializedName("HasDineIn")
    val hasDineIn: Boolean = false,
    @SerializedName("HasDriveThru")
    val hasDriveThru: Boolean = false,
    @SerializedName("HasExpress")
    val hasExpress: Boolean = false,
    @SerializedName("HasOnlineOrdering")
    val hasOnlineOrdering: Boolean = false,
    @SerializedName("HasPortal")
    val hasPortal: Boolean = false,
    @SerializedName("HasPromotion")
    var hasPromotion: Boolean = false,
    @SerializedName("HasInStorePayment", alternate = ["InStorePayment"])
    val hasInStorePayment: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Eight ints are written in this exact order. Reordering them without the same change in
     * createFromParcel shifts the flags. For example, swapping the first two lines would turn a
     * delivery-only store into a dine-in-only one when it is read back.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.apply {
            writeInt(if (hasDelivery) 1 else 0)
            writeInt(if (hasDineIn) 1 else 0)
            writeInt(if (hasDriveThru) 1 else 0)
            writeInt(if (hasExpress) 1 else 0)
            writeInt(if (hasOnlineOrdering) 1 else 0)
            writeInt(if (hasPortal) 1 else 0)
            writeInt(if (hasPromotion) 1 else 0)
            writeInt(if (hasInStorePayment) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreFeatures> = StoreFeaturesCreator()
    }

    class StoreFeaturesCreator : Parcelable.Creator<StoreFeatures> {
        override fun createFromParcel(parcel: Parcel) = StoreFeatures(
            hasDelivery = parcel.readInt() != 0,
            hasDineIn = parcel.readInt() != 0,
            hasDriveThru = parcel.readInt() != 0,
            hasExpress = parcel.readInt() != 0,
            hasOnlineOrdering = parcel.readInt() != 0,
            hasPortal = parcel.readInt() != 0,
            hasPromotion = parcel.readInt() != 0,
            hasInStorePayment = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<StoreFeatures?> = arrayOfNulls(size)
    }
}
