/*
 * Parsed reply of an order validation call; orderInfo is null when the JSON has no "Order" key.
 */
package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

@Keep
data class OrderValidationResponse(
    @field:SerializedName("Order") val orderInfo: ThreeDSOrder? = null
) : LceResponse()
