/*
 * Holds an order status group ID with a limit, an index and an optional start and end date, named
 * for JSON by Gson keys and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order: three ints, then for each date a
 * marker int followed by that date's own parcel data. Limit defaults to 1 and index to 0 when a
 * Kotlin caller leaves them out.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class OrderStatusGroup(
    @field:SerializedName("OrderStatusGroupID")
    private val orderStatusGroupID: Int,

    @field:SerializedName("Limit")
    private val limit: Int = 1,

    @field:SerializedName("Index")
    private val index: Int = 0,

    @field:SerializedName("StartDate")
    private val startDate: LceDateTime? = null,

    @field:SerializedName("EndDate")
    private val endDate: LceDateTime? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatusGroup> = object : Parcelable.Creator<OrderStatusGroup> {
            override fun createFromParcel(parcel: Parcel) = OrderStatusGroup(
                orderStatusGroupID = parcel.readInt(),
                limit = parcel.readInt(),
                index = parcel.readInt(),
                startDate = if (parcel.readInt() == 0) {
                    // A 0 marker means writeToParcel saw a null date, so no date data follows and
                    // the next int read is the endDate marker.
                    null
                } else {
                    // Any non-zero marker hands the parcel to LceDateTime's creator, which must
                    // read exactly what LceDateTime.writeToParcel wrote.
                    LceDateTime.CREATOR.createFromParcel(parcel)
                },
                endDate = if (parcel.readInt() == 0) {
                    null
                } else {
                    LceDateTime.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderStatusGroup>(size)
        }
    }

    /**
     * No file descriptors are reported in this object's contents.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order fixes read order; swapping two ints here without changing createFromParcel
        // silently swaps values, so limit 5 and index 2 would come back as limit 2 and index 5.
        out.writeInt(orderStatusGroupID)
        out.writeInt(limit)
        out.writeInt(index)
        // Each nullable date is preceded by a 0/1 presence marker
        if (startDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            startDate.writeToParcel(out, flags)
        }
        if (endDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            endDate.writeToParcel(out, flags)
        }
    }
}
