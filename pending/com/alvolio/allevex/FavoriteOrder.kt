package com.alvolio.allevex

import androidx.annotation.Keep
import com.alvolio.webservice.json.ConfirmOrderDelivery
import com.alvolio.webservice.json.PreviousOrderItem
import z9.b_2

/**
 * delivery is private, so nothing outside this class can read it; deepLinkUrl is nullable, so
 * callers must handle null as well as empty.
 */
@Keep
data class FavoriteOrder(
    @b_2("Delivery") private val delivery: ConfirmOrderDelivery,
    @b_2("FavoriteName") val favoriteName: String,
    @b_2("FavoriteOrderId") val favoriteOrderId: Int,
    @b_2("Items") val items: List<PreviousOrderItem>,
    @b_2("SubTotal") val subTotal: Double,
    @b_2("ServiceMethod") val serviceMethod: String,
    @b_2("ServiceMethodId") val serviceMethodId: Int,
    @b_2("UniqueOrderNumber") val uniqueOrderNumber: String,
    @b_2("DeepLinkUrl") val deepLinkUrl: String? = "",
    @b_2("LastOrderedOn") val lastOrderDateTime: String
)
