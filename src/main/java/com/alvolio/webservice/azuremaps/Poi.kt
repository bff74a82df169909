/*
 * Point-of-interest details attached to a search result, holding only its name.
 */
package com.alvolio.webservice.azuremaps

import androidx.annotation.Keep

@Keep
data class Poi(
    val name: String
)
