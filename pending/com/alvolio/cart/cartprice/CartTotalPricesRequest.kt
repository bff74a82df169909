package com.alvolio.cart.cartprice

import androidx.annotation.Keep
import app.cart.CartState
import com.alvolio.data.Store
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.Delivery
import com.alvolio.webservice.json.Item
import helpers.toStringOrNull
import serialization.JsonName

/** Request object for retrieving the cart's total prices, which is fulfilled by the web service. */
@Keep
class CartTotalPricesRequest(
    @JsonName("EmailAddress") val emailAddress: String?,
    store: Store,
    cart: CartState,
    @JsonName("Delivery") val delivery: Delivery,
    @JsonName("DeviceId") val deviceId: String,
    @JsonName("AppId") val appId: String = "APP_ID_PLACEHOLDER",
) : CommonParameters() {
    /**
     * Every field is read once, when the request is built, so later cart or store changes are not
     * sent.
     */
    @JsonName("FranchiseStoreId")
    private val franchiseStoreId = store.franchiseStoreId

    @JsonName("Items")
    private val items: List<Item> = cart.toItemList()

    @JsonName("PromoCodeValue")
    private val promoCodeValue = cart.tokenId

    @JsonName("TicketSubTotal")
    private val ticketSubTotal = cart.getTotalPriceAmount()

    @JsonName("TicketTotalId")
    private val ticketTotalId = cart.pendingCount

    @JsonName("ServiceMethod")
    private val serviceMethod = cart.orderMode

    @JsonName("LocationNumber")
    private val locationNumber = store.locationNumber

    /**
     * Falls back to "DeliveryNewEstimate" when the cart has no store note.
     */
    @JsonName("Action")
    private val action = cart.storeNote ?: "DeliveryNewEstimate"

    /**
     * Sent as a string built from the requested time.
     */
    @JsonName("FutureOrderTime")
    private val futureOrderTime = cart.requestedTime.toStringOrNull()

    @JsonName("TipAmountValue")
    private val tipAmount = cart.discountAmount

    @JsonName("TipPercentage")
    private val tipPercentage = cart.deliveryFee
}
