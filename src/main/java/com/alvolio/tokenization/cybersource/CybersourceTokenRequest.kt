package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import com.alvolio.tokenization.common.TokenizationRequest
import logging.Logger
import com.google.gson.annotations.SerializedName

/**
 * Logging runs in init, so every construction writes keyId to the log, including copy().
 */
@Keep
data class CybersourceTokenRequest(
    @SerializedName("keyId")
    val keyId: String,
    @SerializedName("cardInfo")
    val cardInfo: CardInfo) : TokenizationRequest() {

    init {
        // Card details are left out so the card number never reaches the log
        Logger.log("[CYBERSOURCE] Request() called with: keyId = [$keyId]")
    }
}
