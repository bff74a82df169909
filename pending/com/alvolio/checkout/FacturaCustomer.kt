package com.alvolio.checkout

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import serialization.JsonName

/**
 * All fields default to null, so an empty customer can be built and still serialize under its
 * JsonName keys.
 */
@Keep
@StabilityInferred(parameters = 0)
data class FacturaCustomer(
    @JsonName("CustomerTaxID") val customerTaxID: String? = null,
    @JsonName("CustomerName") val customerName: String? = null,
    @JsonName("CustomerEmail") val customerEmail: String? = null,
)
