/*
 * Holds a cardholder name and billing address as mutable, nullable fields that start as empty
 * strings.
 */
package com.alvolio.payment

import androidx.annotation.Keep

@Keep
data class CreditCardUser(
    var cardHolderName: String? = "",
    var billingAddress1: String? = "",
    var billingAddress2: String? = "",
    var billingAddress3: String? = "",
    var state: String? = "",
    var zipCode: String? = "",
    var city: String? = ""
)
