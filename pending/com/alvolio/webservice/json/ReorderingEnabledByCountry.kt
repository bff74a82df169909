package com.alvolio.webservice.json

import androidx.annotation.Keep
import serialization.JsonName

/**
 * One non-null flag per country code, with no defaults for missing keys.
 */
@Keep
data class ReorderingEnabledByCountry(
    @JsonName("CA") val CA: Boolean,
    @JsonName("MX") val MX: Boolean,
    @JsonName("US") val US: Boolean,
)
