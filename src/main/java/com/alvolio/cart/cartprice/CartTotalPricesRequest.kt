/*
 * Builds the body of the web-service call that prices the cart, with each Gson SerializedName
 * giving a JSON key. The store and cart arrive as plain constructor parameters, and only the
 * values read from them in the field initializers are kept. Those reads happen once, at
 * construction, so later cart changes do not reach a request that is already built.
 */
package com.alvolio.cart.cartprice

import androidx.annotation.Keep
import app.cart.CartState
import com.alvolio.data.Store
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.Delivery
import com.alvolio.webservice.json.Item
import app.ui.helpers.toStringOrNull
import com.google.gson.annotations.SerializedName

/** Request object for retrieving the cart's total prices, which is fulfilled by the web service. */
@Keep
class CartTotalPricesRequest(
    @SerializedName("EmailAddress") val emailAddress: String?,
    store: Store,
    cart: CartState,
    @SerializedName("Delivery") val delivery: Delivery,
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("AppId") val appId: String = "APP_ID_PLACEHOLDER",
) : CommonParameters() {
    /**
     * Store and cart are not properties, so Gson never serializes them whole; only these derived
     * fields are sent.
     */
    @SerializedName("FranchiseStoreId")
    private val franchiseStoreId = store.franchiseStoreId

    @SerializedName("Items")
    private val items: List<Item> = cart.toItemList()

    @SerializedName("PromoCodeValue")
    private val promoCodeValue = cart.tokenId

    @SerializedName("TicketSubTotal")
    private val ticketSubTotal = cart.getTotalPriceAmount()

    @SerializedName("TicketTotalId")
    private val ticketTotalId = cart.pendingCount

    @SerializedName("ServiceMethod")
    private val serviceMethod = cart.orderMode

    @SerializedName("LocationNumber")
    private val locationNumber = store.locationNumber

    /**
     * The fallback applies only when storeNote is null; an empty note is sent as it stands.
     */
    @SerializedName("Action")
    private val action = cart.storeNote ?: "DeliveryNewEstimate"

    @SerializedName("FutureOrderTime")
    private val futureOrderTime = cart.requestedTime.toStringOrNull()

    @SerializedName("TipAmountValue")
    private val tipAmount = cart.discountAmount

    @SerializedName("TipPercentage")
    private val tipPercentage = cart.deliveryFee
}
