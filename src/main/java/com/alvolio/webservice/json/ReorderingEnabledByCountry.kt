/*
 * Gson-mapped flags with one required Boolean for each of the CA, MX and US JSON keys.
 */
package com.alvolio.webservice.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReorderingEnabledByCountry(
    @SerializedName("CA") val CA: Boolean,
    @SerializedName("MX") val MX: Boolean,
    @SerializedName("US") val US: Boolean,
)
