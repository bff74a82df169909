package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import com.alvolio.tokenization.common.TokenizationRequest
import logging.Logger
import z9.b_2

/**
 * Logging runs in init, so every construction writes keyId to the log, including copy().
 */
@Keep
data class CybersourceTokenRequest(
    @b_2("keyId")
    val keyId: String,
    @b_2("cardInfo")
    val cardInfo: CardInfo) : TokenizationRequest() {

    init {
        // Card details are left out so the card number never reaches the log
        Logger.log("[CYBERSOURCE] Request() called with: keyId = [$keyId]")
    }
}
