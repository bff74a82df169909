/*
 * One search match that combines its address, point of interest, position and type string.
 */
package com.alvolio.webservice.azuremaps

import androidx.annotation.Keep
import com.alvolio.webservice.azuremaps.models.Position

@Keep
data class Result(
    val address: Address,
    val poi: Poi,
    val position: Position,
    val type: String
)
