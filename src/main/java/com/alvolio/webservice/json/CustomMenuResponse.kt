/*
 * Holds the custom menu response read from JSON and lets it travel between Android components as a
 * Parcelable. The private parcel constructor and writeToParcel must agree on field order: menu
 * types, toppings, highlight, then custom options. Each field sits behind a 0/1 presence flag so
 * that null survives the round trip. Each element is written by its own type's writeToParcel and
 * read back by that type's CREATOR.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

@Keep
data class CustomMenuResponse(
    @SerializedName("MenuTypes")
    val menuTypes: List<MenuType>? = emptyList(),
    @SerializedName("Toppings")
    val toppings: List<Topping>? = emptyList(),
    @SerializedName("ToppingHighlight")
    val toppingHighlight: ToppingHighlight? = null,
    @SerializedName("CustomOptions")
    val customOptions: List<CustomOption>? = emptyList(),
) : LceResponse(), Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag; lists also carry their size.
    private constructor(parcel: Parcel) : this(
        menuTypes = if (parcel.readInt() == 0) null else List(parcel.readInt()) { MenuType.CREATOR.createFromParcel(parcel) },
        toppings = if (parcel.readInt() == 0) null else List(parcel.readInt()) { Topping.CREATOR.createFromParcel(parcel) },
        toppingHighlight = if (parcel.readInt() == 0) null else ToppingHighlight.CREATOR.createFromParcel(parcel),
        customOptions = if (parcel.readInt() == 0) null else List(parcel.readInt()) { CustomOption.CREATOR.createFromParcel(parcel) },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) = with(parcel) {
        if (menuTypes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes before the elements so the reader can build List(n) and call
            // createFromParcel exactly n times; an empty list writes 1 then 0.
            writeInt(menuTypes.size)
            menuTypes.forEach { it.writeToParcel(this, flags) }
        }
        if (toppings == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(toppings.size)
            toppings.forEach { it.writeToParcel(this, flags) }
        }
        if (toppingHighlight == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // No size is written here, because a single object follows the flag.
            toppingHighlight.writeToParcel(this, flags)
        }
        if (customOptions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(customOptions.size)
            customOptions.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by name
         * when unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomMenuResponse> {
            override fun createFromParcel(parcel: Parcel) = CustomMenuResponse(parcel)

            override fun newArray(size: Int) = arrayOfNulls<CustomMenuResponse>(size)
        }
    }
}
