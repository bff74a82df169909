package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import z9.b_2

/**
 * Both fields default to null, so callers must handle either missing.
 */
@Keep
data class Process3DSPaymentResponse(
    @field:b_2("Order") val threeDSOrder: ThreeDSOrder? = null,
    @field:b_2("ThreeDSPayment") val threeDSPayment: ThreeDSPayment? = null
) : LceResponse()
