/*
 * Holds delivery settings: an optional address and a tip that is either a fixed dollar amount or a
 * percentage, as Gson reads them and as Android passes them as a Parcelable.
 * determineTipBasedOnSubtotal switches between the two tip modes based on the order subtotal.
 * tipSelectColumn turns the current mode and value into a column index from 0 to 3.
 * isPercentageAmountTip is transient, so Gson skips it, but the parcel carries it.
 */
package com.alvolio.webservice.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Delivery(
    @SerializedName("Address")
    var address: DeliveryAddress? = null,
    @SerializedName("TipAmountValue")
    var tipAmountValue: Double = 3.0,
    @SerializedName("TipPercentage")
    var tipPercentage: Double = 0.18,
    // Not part of the API response
    @Transient
    var isPercentageAmountTip: Boolean = false
) : Parcelable {
    /**
     * Maps exact dollar amounts to columns: 2.0 gives 0, 3.0 gives 1, 4.0 gives 2, and any other
     * amount, such as 5.0 or 0.0, gives 3.
     */
    private val dollarAmountTipColumn: Int
        get() {
            return when {
                tipAmountValue == TIP_200 -> DOLLAR_AMOUNT_TIP_COL_1
                tipAmountValue == TIP_300 -> DOLLAR_AMOUNT_TIP_COL_2
                tipAmountValue == TIP_400 -> DOLLAR_AMOUNT_TIP_COL_3
                else -> DOLLAR_AMOUNT_TIP_COL_4
            }
        }

    /**
     * Matches tipPercentage by exact Double equality: 0.10 gives 0, 0.25 gives 2, 0.0 gives 3, and
     * anything else, including the 0.18 default, gives 1.
     */
    private val percentageAmountTipColumn: Int
        get() {
            return when (tipPercentage) {
                TIP_0 -> PERCENTAGE_AMOUNT_TIP_COL_4
                TIP_10 -> PERCENTAGE_AMOUNT_TIP_COL_1
                TIP_25 -> PERCENTAGE_AMOUNT_TIP_COL_3
                else -> PERCENTAGE_AMOUNT_TIP_COL_2
            }
        }

    /**
     * Get the tip column index based on tip amount or percentage
     * @return the column index of the tip column
     */
    val tipSelectColumn: Int
        get() {
            return if (isPercentageAmountTip) {
                percentageAmountTipColumn
            } else {
                dollarAmountTipColumn
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * At or above a 20.0 subtotal the tip becomes a percentage, and below it the tip returns to
     * dollars with tipPercentage zeroed. For example, subtotal 25.0 in dollar mode with tip 3.0
     * and not a gift gives tipPercentage 0.18 and tipAmountValue 0.0. Subtotal 15.0 coming from
     * percentage mode with tipAmountValue 0.0 gives tipAmountValue 3.0.
     */
    fun determineTipBasedOnSubtotal(currentSubTotal: Double, isGift: Boolean) {
        if (currentSubTotal >= PERCENTAGE_AMOUNT_TIP_SUBTOTAL) {
            // If already in percentage mode, or the dollar tip is 0.0, or it is a gift, the values
            // stay as they are and only the mode flag is set.
            if (!isPercentageAmountTip && tipAmountValue > TIP_AMOUNT_THRESHOLD && !isGift) {
                tipPercentage = TIP_PERCENT_DEFAULT
                tipAmountValue = 0.0
            }
            isPercentageAmountTip = true
        } else {
            // When already in dollar mode the current dollar amount is kept and only the
            // percentage is cleared.
            if (isPercentageAmountTip && tipAmountValue >= TIP_AMOUNT_THRESHOLD) {
                tipAmountValue = TIP_300
            }
            isPercentageAmountTip = false
            tipPercentage = 0.0
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Delivery) return false

        if (address != other.address) return false
        // compareTo treats NaN as equal to itself and 0.0 as different from -0.0, which agrees
        // with Double.hashCode below, so equal objects hash alike.
        if (tipAmountValue.compareTo(other.tipAmountValue) != 0) return false
        if (tipPercentage.compareTo(other.tipPercentage) != 0) return false
        if (isPercentageAmountTip != other.isPercentageAmountTip) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address?.hashCode() ?: 0
        result = 31 * result + tipAmountValue.hashCode()
        result = 31 * result + tipPercentage.hashCode()
        result = 31 * result + if (isPercentageAmountTip) 1 else 0
        return result
    }

    /**
     * Reset delivery object to its default values
     */
    fun resetDelivery() {
        // These values are the same as the constructor defaults.
        address = null
        tipAmountValue = TIP_300
        tipPercentage = TIP_PERCENT_DEFAULT
        isPercentageAmountTip = false
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // A 1 or 0 flag goes before the address so createFromParcel can tell whether an address
        // record follows; the write order must match the reads in CREATOR.
        address?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }

        out.writeDouble(tipAmountValue)
        out.writeDouble(tipPercentage)
        // Written as 1 or 0 and read back as true for any non-zero value.
        out.writeInt(if (isPercentageAmountTip) TRUE else FALSE)
    }

    override fun toString(): String {
        return "Delivery(" +
            "address=$address, " +
            "tipAmountValue=$tipAmountValue, " +
            "tipPercentage=$tipPercentage, " +
            "isPercentageAmountTip=$isPercentageAmountTip" +
            ")"
    }

    companion object {
        private const val DOLLAR_AMOUNT_TIP_COL_1 = 0
        private const val DOLLAR_AMOUNT_TIP_COL_2 = 1
        private const val DOLLAR_AMOUNT_TIP_COL_3 = 2
        private const val DOLLAR_AMOUNT_TIP_COL_4 = 3

        private const val TIP_200 = 2.0
        private const val TIP_300 = 3.0
        private const val TIP_400 = 4.0

        private const val PERCENTAGE_AMOUNT_TIP_COL_1 = 0
        private const val PERCENTAGE_AMOUNT_TIP_COL_2 = 1
        private const val PERCENTAGE_AMOUNT_TIP_COL_3 = 2
        private const val PERCENTAGE_AMOUNT_TIP_COL_4 = 3

        private const val TIP_0 = 0.0
        private const val TIP_10 = 0.10
        private const val TIP_25 = 0.25

        /**
         * Subtotals equal to this value already count as percentage mode, because the check uses
         * >=.
         */
        private const val PERCENTAGE_AMOUNT_TIP_SUBTOTAL = 20.0
        private const val TIP_PERCENT_DEFAULT = 0.18

        /**
         * Compared with > when entering percentage mode and >= when leaving it, so a 0.0 dollar
         * tip is kept on the way in but becomes 3.0 on the way out.
         */
        private const val TIP_AMOUNT_THRESHOLD = 0.0

        private const val TRUE = 1
        private const val FALSE = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Delivery> = object : Parcelable.Creator<Delivery> {
            override fun createFromParcel(source: Parcel): Delivery {
                return Delivery(
                    address = if (source.readInt() == 0) {
                        null
                    } else {
                        DeliveryAddress.CREATOR.createFromParcel(source)
                    },
                    tipAmountValue = source.readDouble(),
                    tipPercentage = source.readDouble(),
                    isPercentageAmountTip = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Delivery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
