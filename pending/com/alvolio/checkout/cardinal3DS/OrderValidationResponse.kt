package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import z9.b_2

/**
 * Defaulting every parameter gives a no-argument constructor; orderInfo may stay null.
 */
@Keep
data class OrderValidationResponse(
    @field:b_2("Order") val orderInfo: ThreeDSOrder? = null
) : LceResponse()
