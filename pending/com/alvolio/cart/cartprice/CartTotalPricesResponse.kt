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
import serialization.JsonName

@Keep
data class CartTotalPricesResponse(
    @JsonName("CartFooters")
    var cartFooters: CartFooter? = null,
    @JsonName("DeliveryCartFooter")
    var deliveryCartFooter: DeliveryCartFooter? = null,
    @JsonName("CartItems")
    var cartItems: List<TotalPriceCartItem>? = null,
    @JsonName("DeliveryPrice")
    var deliveryPrice: Double = 0.0,
    @JsonName("FirstPickupTime")
    var firstPickupTime: Int = 0,
    @JsonName("ItemsPrice")
    var itemsPrice: Double = 0.0,
    @JsonName("PromiseTimeDetails")
    var promiseTimeDetails: List<PromiseTimeDetails>? = null,
    @JsonName("StoreTime")
    var storeTime: LceDateTime? = null,
    @JsonName("Taxes")
    var taxes: Double = 0.0,
    @JsonName("TicketTotalId")
    var ticketTotalId: Int = 0,
    @JsonName("TotalPrice")
    var totalPrice: Double = 0.0,
    @JsonName("PromoResponse")
    var promoResponse: PromoResponse? = null,
    @JsonName("HasPromosAvailableAtLocation")
    var hasPromosAvailableAtLocation: Boolean = false,
    @JsonName("PromotionApplied")
    var promotionApplied: Boolean = false,
    @JsonName("DeliveryAddress")
    var deliveryAddress: DeliveryAddress? = null,
    @JsonName("SmallOrderFee")
    var smallOrderFee: Double = 0.0,
    @JsonName("OrderLevelPromo")
    var orderLevelPromo: Boolean = false
) : LceResponse()
