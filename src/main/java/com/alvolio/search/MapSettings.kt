/*
 * Holds four latitude/longitude points, named east, north, south and west, as map bounds; each
 * value has a default.
 */
package com.alvolio.search

import androidx.annotation.Keep

@Keep
data class MapSettings(
    val mapBoundsEastLat: Double = 44.488196,
    val mapBoundsEastLng: Double = -70.290656,
    val mapBoundsNorthLat: Double = 65.000282,
    val mapBoundsNorthLng: Double = -101.37085,
    val mapBoundsSouthLat: Double = 27.552441,
    val mapBoundsSouthLng: Double = -98.815734,
    val mapBoundsWestLat: Double = 40.351289,
    val mapBoundsWestLng: Double = -124.244385
)
