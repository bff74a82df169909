/*
 * Gson reads the payment tokens reply into this class, which extends LceResponse.
 */
package com.alvolio.tokenization.common

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.PaymentToken
import com.google.gson.annotations.SerializedName

/**
 * paymentTokens starts as null and stays null unless the reply carries a PaymentTokens key.
 */
@Keep
data class PaymentTokensResponse(
    @field:SerializedName("PaymentTokens") var paymentTokens: List<PaymentToken>? = null
) : LceResponse()
