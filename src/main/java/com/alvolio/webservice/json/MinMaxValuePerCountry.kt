/*
 * Gson-mapped values with one required Double for each of the CA, MX and US JSON keys.
 */
package com.alvolio.webservice.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MinMaxValuePerCountry(
    @SerializedName("CA") val CA: Double,
    @SerializedName("MX") val MX: Double,
    @SerializedName("US") val US: Double,
)
