/*
 * Holds the previous order items returned in a response, with an empty list as the default.
 */
package com.alvolio.webservice.json

import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

data class PreviousOrderResponse(
    @SerializedName("PreviousOrderItems")
    val previousOrderItems: List<PreviousOrderItem> = emptyList()
) : LceResponse()
