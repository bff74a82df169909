/*
 * Holds an optional customer tax ID, name and email, mapped by Gson to capitalised JSON keys; each
 * defaults to null, so any may be absent.
 */
package com.alvolio.checkout

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class FacturaCustomer(
    @SerializedName("CustomerTaxID") val customerTaxID: String? = null,
    @SerializedName("CustomerName") val customerName: String? = null,
    @SerializedName("CustomerEmail") val customerEmail: String? = null,
)
