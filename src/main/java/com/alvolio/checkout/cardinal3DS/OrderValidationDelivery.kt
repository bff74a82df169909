/*
 * Wraps a delivery customer as the single "Customer" key of a JSON object.
 */
package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.webservice.json.DeliveryCustomer
import com.google.gson.annotations.SerializedName

/**
 * Leaving out customer builds a new DeliveryCustomer with its no-argument constructor.
 */
@Keep
@StabilityInferred(parameters = 0)
data class OrderValidationDelivery(
    @SerializedName("Customer")
    val customer: DeliveryCustomer = DeliveryCustomer()
)
