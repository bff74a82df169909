/*
 * Top-level search response body that holds the list of matched results.
 */
package com.alvolio.webservice.azuremaps

import androidx.annotation.Keep

@Keep
data class AzureMapsResponse(
    var results: List<Result>
)
