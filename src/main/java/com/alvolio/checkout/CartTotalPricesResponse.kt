/*
 * Holds the priced cart that the server returns, which Gson fills by matching JSON keys to the
 * SerializedName values. Totals, fees and taxes are plain doubles. Footers, line items, promise
 * times, store time, promo details and the delivery address are nested objects or lists that stay
 * null when the key is absent.
 */
package com.alvolio.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alvolio.webservice.BaseResponse
import com.alvolio.webservice.json.CartFooter as CartFooters
import com.alvolio.webservice.json.TotalPriceCartItem as CartItemDetail
import com.alvolio.webservice.json.DeliveryAddress
import com.alvolio.webservice.json.DeliveryCartFooter
import com.alvolio.webservice.json.PromiseTimeDetails as PromiseTimeDetail
import com.alvolio.webservice.json.PromoResponse
import com.alvolio.webservice.json.LceDateTime as StoreTime

/**
 * Every constructor parameter has a default, so Kotlin adds a no-argument constructor. As a
 * result, a response missing TotalPrice keeps 0.0 and one missing CartItems leaves it null instead
 * of failing. Note that the CartFooters key maps to a single CartFooter object, not a list.
 */
@Keep
data class CartTotalPricesResponse(
    @SerializedName("CartFooters") var cartFooters: CartFooters? = null,
    @SerializedName("DeliveryCartFooter") var deliveryCartFooter: DeliveryCartFooter? = null,
    @SerializedName("CartItems") var cartItems: List<CartItemDetail>? = null,
    @SerializedName("DeliveryPrice") var deliveryPrice: Double = 0.0,
    @SerializedName("FirstPickupTime") var firstPickupTime: Int = 0,
    @SerializedName("ItemsPrice") var itemsPrice: Double = 0.0,
    @SerializedName("PromiseTimeDetails") var promiseTimeDetails: List<PromiseTimeDetail>? = null,
    @SerializedName("StoreTime") var storeTime: StoreTime? = null,
    @SerializedName("Taxes") var taxes: Double = 0.0,
    @SerializedName("TicketTotalId") var ticketTotalId: Int = 0,
    @SerializedName("TotalPrice") var totalPrice: Double = 0.0,
    @SerializedName("PromoResponse") var promoResponse: PromoResponse? = null,
    @SerializedName("HasPromosAvailableAtLocation") var hasPromosAvailableAtLocation: Boolean = false,
    @SerializedName("PromotionApplied") var promotionApplied: Boolean = false,
    @SerializedName("DeliveryAddress") var deliveryAddress: DeliveryAddress? = null,
    @SerializedName("SmallOrderFee") var smallOrderFee: Double = 0.0,
    @SerializedName("OrderLevelPromo") var orderLevelPromo: Boolean = false
) : BaseResponse()
