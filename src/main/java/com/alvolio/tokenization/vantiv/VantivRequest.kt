/*
 * Holds the card fields sent to the paypage for tokenization and logs every construction with the
 * card data masked. Because accountNumber and cvv are var, they can be changed after that log line
 * has already run.
 */
package com.alvolio.tokenization.vantiv

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.tokenization.common.TokenizationRequest
import logging.Logger

@Keep
@StabilityInferred(parameters = 0)
data class VantivRequest(
    val paypageId: String,
    var accountNumber: String?,
    var cvv: String?,
    var checkoutIdMode: Boolean = false,
) : TokenizationRequest() {
    /**
     * Data class copy() also calls the constructor, so each copy logs again. A null card field
     * prints as null; any non-null value prints only the fixed stars, whatever its length.
     */
    init {
        // Card number and CVV are masked so they never reach the log
        Logger.log(
            "[VANTIV] Request() called with: paypageId = [${paypageId}], accountNumber = [${accountNumber?.let { "****" }}], cvv = [${cvv?.let { "***" }}], checkoutIdMode = [$checkoutIdMode]",
        )
    }
}
