/*
 * Holds what an order confirmation shows and passes it between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order as positional constructor arguments, so the two must change together. Each
 * nullable nested object is preceded by an int flag, 0 for null and 1 for present; booleans travel
 * as ints. Each list is written as its size followed by its elements. Derived getters expose
 * existing fields under other names.
 */
package com.alvolio.confirmorder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.ConfirmOrderDelivery
import com.alvolio.webservice.json.FooterItem
import com.alvolio.webservice.json.LceDateTime
import com.alvolio.webservice.json.PaymentToken
import com.alvolio.webservice.json.PromiseTimeDetails
import com.alvolio.webservice.json.TotalPriceCartItem

/**
 * Every property is a constructor parameter with a default, so a no-argument instance is an empty
 * order; createFromParcel depends on this parameter order.
 */
@Keep
data class ConfirmOrderModel(
    var paymentCard: PaymentToken? = null,
    var actualOrderTime: LceDateTime? = null,
    var account: Account? = null,
    var delivery: ConfirmOrderDelivery? = null,
    var orderId: Int = 0,
    var orderTrackerAvailable: Boolean = false,
    var uniqueOrderNumber: String? = null,
    var accountExists: Boolean = false,
    var emailAddress: String? = null,
    var promiseTimeDetails: PromiseTimeDetails? = null,
    var isPregameOrder: Boolean = false,
    var appOrderNumber: String? = null,
    var serviceMethod: Int = 0,
    var inStorePayment: Boolean = false,
    var zeroDollarMeal: Boolean = false,
    var totalAsString: String? = null,
    var storeAddress: String? = null,
    var cartItems: List<TotalPriceCartItem> = ArrayList(),
    var footerItems: List<FooterItem> = ArrayList()
) : Parcelable {
    /** The order's id in the order history: its unique order number. */
    val orderHistoryId: String? get() = uniqueOrderNumber

    /** The order's total as the customer saw it. */
    val totalCharges: String? get() = totalAsString

    /** What the confirmation tells of the order. */
    val message: OrderMessage get() = OrderMessage(prize = isPregameOrder)

    /**
     * True only when an address is set and has a non-whitespace character; for example, "  " gives
     * false.
     */
    fun isUserEmailAvailable(): Boolean = !emailAddress.isNullOrBlank()

    /** [prize]: the order takes part in the prize campaign. */
    class OrderMessage(val prize: Boolean)

    /**
     * Returns 0, so no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format that createFromParcel mirrors; inserting a field in one
     * place only shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The 0/1 flag tells the reader whether a nested record follows.
        if (paymentCard == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested type appends its own fields to this same parcel, directly after the flag.
            paymentCard!!.writeToParcel(out, flags)
        }
        if (actualOrderTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            actualOrderTime!!.writeToParcel(out, flags)
        }
        if (account == null) {
            writeInt(0)
        } else {
            writeInt(1)
            account!!.writeToParcel(out, flags)
        }
        if (delivery == null) {
            writeInt(0)
        } else {
            writeInt(1)
            delivery!!.writeToParcel(out, flags)
        }
        writeInt(orderId)
        // Written as 1 or 0 and read back as readInt() != 0.
        writeInt(if (orderTrackerAvailable) 1 else 0)
        writeString(uniqueOrderNumber)
        writeInt(if (accountExists) 1 else 0)
        writeString(emailAddress)
        if (promiseTimeDetails == null) {
            writeInt(0)
        } else {
            writeInt(1)
            promiseTimeDetails!!.writeToParcel(out, flags)
        }
        writeInt(if (isPregameOrder) 1 else 0)
        writeString(appOrderNumber)
        writeInt(serviceMethod)
        writeInt(if (inStorePayment) 1 else 0)
        writeInt(if (zeroDollarMeal) 1 else 0)
        writeString(totalAsString)
        writeString(storeAddress)

        // The size goes first so the reader knows how many elements to build; for example, three
        // cart items give the int 3 followed by three records.
        writeInt(cartItems.size)
        cartItems.forEach { it.writeToParcel(out, flags) }
        writeInt(footerItems.size)
        footerItems.forEach { it.writeToParcel(out, flags) }
    }

    /**
     * Parcelable lookup requires a static field named CREATOR, which the named companion object
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<ConfirmOrderModel> {
        override fun createFromParcel(parcel: Parcel): ConfirmOrderModel {
            return with(parcel) {
                ConfirmOrderModel(
                    if (readInt() == 0) {
                        null
                    } else {
                        PaymentToken.CREATOR.createFromParcel(parcel)
                    }, if (readInt() == 0) {
                        null
                    } else {
                        LceDateTime.CREATOR.createFromParcel(parcel)
                    }, if (readInt() == 0) {
                        null
                    } else {
                        Account.CREATOR.createFromParcel(parcel)
                    }, if (readInt() == 0) {
                        null
                    } else {
                        ConfirmOrderDelivery.CREATOR.createFromParcel(parcel)
                    },
                    readInt(),
                    readInt() != 0,
                    readString(),
                    readInt() != 0,
                    readString(),
                    if (readInt() == 0) {
                        null
                    } else {
                        PromiseTimeDetails.CREATOR.createFromParcel(parcel)
                    },
                    readInt() != 0,
                    readString(),
                    readInt(),
                    readInt() != 0,
                    readInt() != 0,
                    readString(),
                    readString(),
                    MutableList(readInt()) {
                        TotalPriceCartItem.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    MutableList(readInt()) { FooterItem.CREATOR.createFromParcel(parcel) }
                )
            }
        }

        /**
         * Supplies an empty array of the requested size for parcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<ConfirmOrderModel?> {
            return arrayOfNulls(size)
        }
    }
}
