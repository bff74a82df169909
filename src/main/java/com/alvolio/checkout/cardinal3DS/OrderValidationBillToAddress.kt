/*
 * Describes a billing address with a contact email and phone as a JSON object whose keys come from
 * @SerializedName.
 */
package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so Kotlin callers can build an instance from only the
 * parts they know.
 */
@Keep
@StabilityInferred(parameters = 0)
data class OrderValidationBillToAddress(
    @SerializedName("AddressLine1")
    val addressLine1: String = "",
    @SerializedName("City")
    val city: String = "",
    @SerializedName("State")
    val state: String = "",
    @SerializedName("ZipCode")
    val zipCode: String = "",
    @SerializedName("Email")
    val email: String = "",
    @SerializedName("Phone")
    val phone: String = ""
)
