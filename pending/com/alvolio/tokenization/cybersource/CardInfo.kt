package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import z9.b_2

/**
 * Only cardNumber is mutable, and cardType is the one field that cannot be null.
 */
@Keep
data class CardInfo(
    @b_2("cardNumber")
    var cardNumber: String?,
    @b_2("cardExpirationMonth")
    val cardExpirationMonth: String?,
    @b_2("cardExpirationYear")
    val cardExpirationYear: String?,
    @b_2("cardType")
    val cardType: String)
