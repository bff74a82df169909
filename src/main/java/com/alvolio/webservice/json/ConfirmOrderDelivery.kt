/*
 * Holds delivery-confirmation details whose JSON keys Gson maps through the SerializedName
 * annotations, and passes them between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Each nullable
 * non-string field is written as a 0/1 presence marker, followed by its value only when the marker
 * is 1, while the strings go in directly.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfirmOrderDelivery(
        @SerializedName("Customer")
        var customer: DeliveryCustomer? = null,
        @SerializedName("Dasher")
        var dasher: String? = null,
        @SerializedName("DeliveryId")
        var deliveryId: Int? = null,
        @SerializedName("DeliveryTime")
        var deliveryTime: String? = null,
        @SerializedName("PickupTime")
        var pickupTime: String? = null,
        @SerializedName("TrackingUrl")
        var trackingUrl: String? = null,
        @SerializedName("IsContactlessDelivery")
        var isContactlessDelivery: Boolean? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A lone 0 means no customer; a 1 is followed by the customer's own parcel data, which
        // DeliveryCustomer.CREATOR reads back.
        if (customer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            customer?.writeToParcel(out, flags)
        }
        out.writeString(dasher)
        if (deliveryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(deliveryId!!)
        }
        out.writeString(deliveryTime)
        out.writeString(pickupTime)
        out.writeString(trackingUrl)
        if (isContactlessDelivery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int: a present false writes 1 then 0, and reading gives
            // false because 0 != 0 is false.
            out.writeInt(if (isContactlessDelivery!!) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmOrderDelivery> = object : Parcelable.Creator<ConfirmOrderDelivery> {
            // Arguments are evaluated left to right, so each presence marker is read before its
            // value, matching the write order.
            override fun createFromParcel(parcel: Parcel): ConfirmOrderDelivery = ConfirmOrderDelivery(
                if (parcel.readInt() == 0) null else DeliveryCustomer.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0))

            override fun newArray(size: Int): Array<ConfirmOrderDelivery?> = arrayOfNulls(size)
        }
    }
}
