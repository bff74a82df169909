/*
 * Builds the JSON body for a cart-total pricing call. Gson writes each field under its
 * SerializedName key. The store supplies its franchise and location identifiers, and members read
 * directly on Cart supply the items, promo, tip, timing and service details. Every value is
 * captured once, when the object is constructed, so later cart changes need a new request.
 */
package com.alvolio.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alvolio.data.Store
import com.alvolio.webservice.BaseRequest
import com.alvolio.webservice.json.Delivery
import ra.DateUtils
import v8.Cart

/**
 * Request model for the cart total price.
 */
@Keep
class CartTotalPricesRequest(
    @field:SerializedName(value = "EmailAddress")
    val emailAddress: String?,
    store: Store,
    cart: Cart,
    @field:SerializedName(value = "Delivery")
    val delivery: Delivery,
    @Transient
    val deviceId: String
) : BaseRequest("YOUR_APP_KEY", deviceId) {

    /**
     * Only the franchise store id and, further down, the location number are copied from store;
     * store itself is not kept as a field, so it is never serialized whole.
     */
    @SerializedName(value = "FranchiseStoreId")
    private val franchiseStoreId = store.franchiseStoreId

    @SerializedName(value = "Items")
    private val items = Cart.items()

    @SerializedName(value = "PromoCodeValue")
    private val promoCodeValue = Cart.promoCode

    @SerializedName(value = "TicketSubTotal")
    private val ticketSubTotal = Cart.ticketSubTotal()

    @SerializedName(value = "TicketTotalId")
    private val ticketTotalId = Cart.ticketTotalId

    @SerializedName(value = "ServiceMethod")
    private val serviceMethod = Cart.serviceMethod

    @SerializedName(value = "LocationNumber")
    private val locationNumber = store.locationNumber

    @SerializedName(value = "Action")
    private val action = Cart.action

    /**
     * The future order time is sent as the string DateUtils.format returns, not as the raw Cart
     * value.
     */
    @SerializedName(value = "FutureOrderTime")
    private val futureOrderTime = DateUtils.format(Cart.futureOrderTime)

    @SerializedName(value = "TipAmountValue")
    private val tipAmount = Cart.tipAmount

    @SerializedName(value = "TipPercentage")
    private val tipPercentage = Cart.tipPercentage
}
