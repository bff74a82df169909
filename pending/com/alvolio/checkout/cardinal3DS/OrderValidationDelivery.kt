package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.webservice.json.DeliveryCustomer
import json.JsonName

/**
 * Customer defaults to a new DeliveryCustomer(), so it is never null.
 */
@Keep
@StabilityInferred(parameters = 0)
data class OrderValidationDelivery(
    @JsonName("Customer")
    val customer: DeliveryCustomer = DeliveryCustomer()
)
