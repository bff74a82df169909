/*
 * Holds a store's address and coordinates, filled by Gson from capitalised JSON keys and passed
 * between Android components as a Parcelable. writeToParcel and StoreAddressCreator must use the
 * same field order, because a parcel is read back by position, not by name.
 */
package com.alvolio.webservice.gcp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoreAddress(
    @SerializedName("Address1", alternate = ["Street"])
    var address1: String? = "",
    @SerializedName("Address2")
    var address2: String? = "",
    @SerializedName("City")
    var city: String? = "",
    @SerializedName("Distance")
    var distance: Double = 0.0,
    @SerializedName("Latitude")
    var latitude: Double = 0.0,
    @SerializedName("Longitude")
    var longitude: Double = 0.0,
    @SerializedName("State")
    var state: String? = "",
    @SerializedName("Zip")
    var zip: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order is three strings, then three doubles, then two strings; any new field must
     * go in the matching slot in createFromParcel, or every later value shifts.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.apply {
            writeString(address1)
            writeString(address2)
            writeString(city)
            writeDouble(distance)
            writeDouble(latitude)
            writeDouble(longitude)
            writeString(state)
            writeString(zip)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreAddress> = StoreAddressCreator()
    }

    class StoreAddressCreator : Parcelable.Creator<StoreAddress> {
        /**
         * Strings read back here may be null, which the nullable String? types allow.
         */
        override fun createFromParcel(parcel: Parcel) = StoreAddress(
            address1 = parcel.readString(),
            address2 = parcel.readString(),
            city = parcel.readString(),
            distance = parcel.readDouble(),
            latitude = parcel.readDouble(),
            longitude = parcel.readDouble(),
            state = parcel.readString(),
            zip = parcel.readString()
        )

        override fun newArray(size: Int): Array<StoreAddress?> = arrayOfNulls(size)
    }
}
