/*
 * Models a delivery cart footer as two optional lists of FooterItem and lets it travel between
 * Android components as a Parcelable. Each list is written as a presence flag, a size and then
 * each item's own parcel data. FooterParcelCreator reads the same layout back in the same order.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class DeliveryCartFooter(
    @field:SerializedName("AdditionalNotes") val additionalNotes: List<FooterItem>? = null,
    @field:SerializedName("CartFooterItems") val cartFooterItems: List<FooterItem>? = null
) : Parcelable {
    class FooterParcelCreator : Parcelable.Creator<DeliveryCartFooter> {
        /**
         * Mirrors writeToParcel: a zero flag leaves the list null, otherwise the next int is the
         * size and that many items are read through FooterItem.CREATOR.
         */
        override fun createFromParcel(source: Parcel): DeliveryCartFooter {
            val additionalNotesSize: Int
            var additionalNotes: MutableList<FooterItem>? = null
            if (source.readInt() != 0) {
                additionalNotesSize = source.readInt()
                additionalNotes = ArrayList(additionalNotesSize)
                for (i in 0 until additionalNotesSize) {
                    additionalNotes.add(FooterItem.CREATOR.createFromParcel(source))
                }
            }
            var cartFootSize: Int
            var cartFooterItems: MutableList<FooterItem>? = null
            if (source.readInt() != 0) {
                cartFootSize = source.readInt()
                cartFooterItems = ArrayList(cartFootSize)
                for (x in 0 until cartFootSize) {
                    cartFooterItems.add(FooterItem.CREATOR.createFromParcel(source))
                }
            }
            return DeliveryCartFooter(additionalNotes, cartFooterItems)
        }

        override fun newArray(size: Int): Array<DeliveryCartFooter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: a null additionalNotes and two cart items write 0, 1, 2, item, item; an empty list
     * writes 1, 0 and comes back empty, not null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (additionalNotes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val additionalNotesSize = additionalNotes.size
            out.writeInt(additionalNotesSize)
            for (i in 0 until additionalNotesSize) {
                additionalNotes[i].writeToParcel(out, flags)
            }
        }
        // The second list follows the first with no separator, so the reader must take in the
        // whole first list before it reads this flag.
        if (cartFooterItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val cartFootSize = cartFooterItems.size
            out.writeInt(cartFootSize)
            for (i in 0 until cartFootSize) {
                cartFooterItems[i].writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryCartFooter> = FooterParcelCreator()
    }
}
