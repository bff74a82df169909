/*
 * Carries card number, expiry month and year, and CVD for a tokenization call, and logs the
 * request once, when it is built.
 */
package com.alvolio.tokenization.bambora

import androidx.annotation.Keep
import com.alvolio.tokenization.common.TokenizationRequest
import logging.Logger
import com.google.gson.annotations.SerializedName

@Keep
data class BamboraRequest(
    var number: String?,
    @SerializedName("expiry_month")
    val expiryMonth: String?,
    @SerializedName("expiry_year")
    val expiryYear: String?,
    var cvd: String?,
) : TokenizationRequest() {

    init {
        // Card number and CVD are masked so they never reach the log
        Logger.log("[BAMBORA] Request() called with: number = [***], expiry_month = [${expiryMonth}], expiry_year = [${expiryYear}], cvd = [***]")
    }
}
