/*
 * Holds a delivery address that Gson fills from the JSON keys in the SerializedName annotations,
 * and that is passed between Android components as a Parcelable. Display strings are rebuilt from
 * the raw fields on every read, so they always follow the current values. Equality covers only the
 * postal fields, but the parcel carries all ten constructor values in a fixed order that
 * writeToParcel and AddressParcelCreator must share.
 */
package com.alvolio.webservice.json

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.helpers.titleCase
import app.ui.helpers.toStringOrEmpty
import com.google.android.gms.maps.model.LatLng
import com.alvolio.R
import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * Keep marks the class to be left alone by code shrinking, which matters because Gson reaches its
 * fields by reflection.
 */
@Keep
data class DeliveryAddress(
    @field:SerializedName("City") var city: String? = null,
    @field:SerializedName("State") var state: String? = null,
    @field:SerializedName("Street") var street: String? = null,
    @field:SerializedName("Unit") var unit: String? = null,
    @field:SerializedName("ZipCode") var zipCode: String? = null,
    @field:SerializedName("Instructions") var instructions: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var isNoContact: Boolean = false,
    private var hasBeenShown: Boolean = false,
) : Parcelable {

    private val formattedCity: String get() = city.toStringOrEmpty().titleCase()

    private val formattedStreet: String get() = street.toStringOrEmpty().titleCase()

    private val formattedUnit: String get() = unit.toStringOrEmpty().titleCase()

    /**
     * hasBeenShown is private, so these two methods are the only way to read or change it; it is
     * parcelled but ignored by equals.
     */
    fun hasBeenShown(): Boolean = hasBeenShown

    fun setHasBeenShown(hasBeenShown: Boolean) {
        this.hasBeenShown = hasBeenShown
    }

    /**
     * Builds street, city, state zip; state and zipCode are appended unformatted, so a null one
     * appears as the text null.
     */
    val fullAddress: String
        get() = buildString {
            append(formattedStreet)
            append(", ")
            append(formattedCity)
            append(", ")
            append(state)
            append(" ")
            append(zipCode)
        }

    val latLng get() = LatLng(latitude, longitude)

    /**
     * The unit decides which string resource is used: the unit variant takes five arguments with
     * the unit second, the other takes four.
     */
    fun getFormattedAddress(context: Context): String {
        val unitStr = formattedUnit
        return if (unitStr.isNullOrEmpty()) {
            context.getString(
                R.string.format_address_html,
                formattedStreet,
                formattedCity,
                state,
                zipCode
            )
        } else {
            context.getString(
                R.string.format_address_full_html,
                formattedStreet,
                formattedUnit,
                formattedCity,
                state,
                zipCode
            )
        }
    }

    // Only the postal fields take part in equality.
    override fun equals(other: Any?): Boolean {
        // Requires exactly the same runtime class, so two addresses that differ only in
        // coordinates, instructions or flags compare equal.
        return if (other != null && DeliveryAddress::class.java == other.javaClass) {
            val add = other as DeliveryAddress
            return city == add.city
                    && state == add.state
                    && street == add.street
                    && unit == add.unit
                    && zipCode == add.zipCode
        } else false
    }

    /**
     * Hashes the same five fields that equals compares, so equal addresses always give equal
     * hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(city, state, street, unit, zipCode)
    }

    class AddressParcelCreator : Parcelable.Creator<DeliveryAddress> {
        /**
         * Reads in writeToParcel's order: six strings, latitude, longitude, then two ints that are
         * true when non-zero.
         */
        override fun createFromParcel(`in`: Parcel): DeliveryAddress {
            return DeliveryAddress(
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readInt() != 0,
                `in`.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's parcel code looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryAddress> = AddressParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to the order or count of these writes must be mirrored in createFromParcel, or
     * every later value is read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(city)
        out.writeString(state)
        out.writeString(street)
        out.writeString(unit)
        out.writeString(zipCode)
        out.writeString(instructions)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeInt(if (isNoContact) 1 else 0)
        out.writeInt(if (hasBeenShown) 1 else 0)
    }
}
