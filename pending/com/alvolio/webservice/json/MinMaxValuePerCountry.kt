package com.alvolio.webservice.json

import androidx.annotation.Keep
import serialization.JsonName

/**
 * One non-null value per country code, with no defaults for missing keys.
 */
@Keep
data class MinMaxValuePerCountry(
    @JsonName("CA") val CA: Double,
    @JsonName("MX") val MX: Double,
    @JsonName("US") val US: Double,
)
