/*
 * Holds the server's cart price totals once Gson has parsed them: item, delivery, tax,
 * small-order-fee and total amounts, plus optional footers, line items, promotion data, pickup and
 * promise times, and the delivery address. Each property is bound to its JSON key by
 * @SerializedName, and the class also carries whatever LceResponse adds.
 */
package com.alvolio.cart.cartprice

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.CartFooter
import com.alvolio.webservice.json.DeliveryAddress
import com.alvolio.webservice.json.DeliveryCartFooter
import com.alvolio.webservice.json.LceDateTime
import com.alvolio.webservice.json.PromiseTimeDetails
import com.alvolio.webservice.json.PromoResponse
import com.alvolio.webservice.json.TotalPriceCartItem
import com.google.gson.annotations.SerializedName

@Keep
data class CartTotalPricesResponse(
    @SerializedName("CartFooters")
    var cartFooters: CartFooter? = null,
    @SerializedName("DeliveryCartFooter")
    var deliveryCartFooter: DeliveryCartFooter? = null,
    @SerializedName("CartItems")
    var cartItems: List<TotalPriceCartItem>? = null,
    @SerializedName("DeliveryPrice")
    var deliveryPrice: Double = 0.0,
    @SerializedName("FirstPickupTime")
    var firstPickupTime: Int = 0,
    @SerializedName("ItemsPrice")
    var itemsPrice: Double = 0.0,
    @SerializedName("PromiseTimeDetails")
    var promiseTimeDetails: List<PromiseTimeDetails>? = null,
    @SerializedName("StoreTime")
    var storeTime: LceDateTime? = null,
    @SerializedName("Taxes")
    var taxes: Double = 0.0,
    @SerializedName("TicketTotalId")
    var ticketTotalId: Int = 0,
    @SerializedName("TotalPrice")
    var totalPrice: Double = 0.0,
    @SerializedName("PromoResponse")
    var promoResponse: PromoResponse? = null,
    @SerializedName("HasPromosAvailableAtLocation")
    var hasPromosAvailableAtLocation: Boolean = false,
    @SerializedName("PromotionApplied")
    var promotionApplied: Boolean = false,
    @SerializedName("DeliveryAddress")
    var deliveryAddress: DeliveryAddress? = null,
    @SerializedName("SmallOrderFee")
    var smallOrderFee: Double = 0.0,
    @SerializedName("OrderLevelPromo")
    var orderLevelPromo: Boolean = false
) : LceResponse()
