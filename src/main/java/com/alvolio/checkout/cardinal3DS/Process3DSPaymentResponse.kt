/*
 * Parsed reply of a 3DS payment call, pairing the order with its 3DS payment; each is null when
 * its key is absent.
 */
package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

@Keep
data class Process3DSPaymentResponse(
    @field:SerializedName("Order") val threeDSOrder: ThreeDSOrder? = null,
    @field:SerializedName("ThreeDSPayment") val threeDSPayment: ThreeDSPayment? = null
) : LceResponse()
