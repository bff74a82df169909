/*
 * Carries two optional lists of FooterItem that Gson fills from the AdditionalNotes and
 * CartFooterItems keys, and parcels them. Each list is written as a presence flag, then its size,
 * then each item through FooterItem.writeToParcel; createFromParcel reads them back in that order,
 * additionalNotes first.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartFooter(
    @SerializedName("AdditionalNotes")
    var additionalNotes: List<FooterItem>? = null,
    @SerializedName("CartFooterItems")
    var cartFooterItems: List<FooterItem>? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list writes only 0, while a non-null one writes 1, so an empty list comes back
        // empty rather than null. For example, two notes write 1, then 2, then both items.
        additionalNotes.let { list ->
            if (list == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
        cartFooterItems.let { list ->
            if (list == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartFooter> {
            override fun createFromParcel(parcel: Parcel): CartFooter {
                // A 0 flag yields null and reads no size, matching what the writer wrote.
                val additionalNotes = if (parcel.readInt() == 0) null else mutableListOf<FooterItem>().let {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // Each FooterItem reads its own fields from the parcel, so items must be
                        // read in the order they were written.
                        it.add(FooterItem.CREATOR.createFromParcel(parcel))
                    }
                    it
                }
                val cartFooterItems = if (parcel.readInt() == 0) null else mutableListOf<FooterItem>().let {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        it.add(FooterItem.CREATOR.createFromParcel(parcel))
                    }
                    it
                }
                return CartFooter(additionalNotes, cartFooterItems)
            }
            override fun newArray(size: Int) = arrayOfNulls<CartFooter>(size)
        }
    }
}
