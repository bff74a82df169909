/*
 * Holds the fields of a paypage reply. As a TokenizationResponse, it hands out the registration id
 * as its token while keeping the other reply fields readable on the data class.
 */
package com.alvolio.tokenization.vantiv

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.tokenization.common.TokenizationResponse

@Keep
@StabilityInferred(parameters = 0)
data class VantivResponse(
    val paypageRegistrationId: String,
    var bin: String?,
    val type: String,
    var firstSix: String?,
    val lastFour: String,
    val litleTxnId: String,
    val orderId: String,
    val response: String,
    val responseTime: String,
    val message: String,
    val reportGroup: String,
    val id: String,
    val checkoutId: String,
) : TokenizationResponse() {
    /**
     * Callers that see only TokenizationResponse get paypageRegistrationId here, not the card data
     * or the litleTxnId.
     */
    override fun getToken(): String = paypageRegistrationId
}
