/*
 * Holds one saved favorite order as read from JSON, with its delivery details, items, subtotal,
 * service method and last order time, matched to keys by the serialized names.
 */
package com.alvolio.allevex

import androidx.annotation.Keep
import com.alvolio.webservice.json.ConfirmOrderDelivery
import com.alvolio.webservice.json.PreviousOrderItem
import com.google.gson.annotations.SerializedName

@Keep
data class FavoriteOrder(
    @SerializedName("Delivery") private val delivery: ConfirmOrderDelivery,
    @SerializedName("FavoriteName") val favoriteName: String,
    @SerializedName("FavoriteOrderId") val favoriteOrderId: Int,
    @SerializedName("Items") val items: List<PreviousOrderItem>,
    @SerializedName("SubTotal") val subTotal: Double,
    @SerializedName("ServiceMethod") val serviceMethod: String,
    @SerializedName("ServiceMethodId") val serviceMethodId: Int,
    @SerializedName("UniqueOrderNumber") val uniqueOrderNumber: String,
    @SerializedName("DeepLinkUrl") val deepLinkUrl: String? = "",
    @SerializedName("LastOrderedOn") val lastOrderDateTime: String
)
