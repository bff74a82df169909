/*
 * Payment options: the card expiry year length and the processor name, both with defaults.
 */
package com.alvolio.payment

import androidx.annotation.Keep

@Keep
data class PaymentSettings(
    val cardExpirationYearLength: Int = 2,
    val paymentProcessor: String = "",
)
