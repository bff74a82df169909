package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import json.JsonName

/**
 * Fields are non-null and default to empty strings, so any field can be left out when building.
 */
@Keep
@StabilityInferred(parameters = 0)
data class OrderValidationBillToAddress(
    @JsonName("AddressLine1")
    val addressLine1: String = "",
    @JsonName("City")
    val city: String = "",
    @JsonName("State")
    val state: String = "",
    @JsonName("ZipCode")
    val zipCode: String = "",
    @JsonName("Email")
    val email: String = "",
    @JsonName("Phone")
    val phone: String = ""
)
