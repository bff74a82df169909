package com.alvolio.tokenization.common

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.PaymentToken
import json.JsonName

/**
 * paymentTokens stays null unless set, so callers must handle null as well as an empty list.
 */
@Keep
data class PaymentTokensResponse(
    @field:JsonName("PaymentTokens") var paymentTokens: List<PaymentToken>? = null
) : LceResponse()
