/*
 * Computes the great-circle distance between two latitude and longitude points with the haversine
 * formula on a spherical earth.
 */
package app.map

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Distances on the earth's surface.
 */
object DistanceCalculator {
    /**
     * Results scale linearly with this radius.
     */
    private const val EARTH_RADIUS_METERS = 6371009.0

    /**
     * The great-circle distance between the two points, in meters.
     */
    fun computeDistanceBetween(from: LatLng, to: LatLng): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(to.longitude - from.longitude)
        // The haversine term h lies between 0 and 1. For example, points one degree of latitude
        // apart give about 111,195 meters.
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        // asin(sqrt(h)) is half the central angle in radians, hence the factor 2.
        return 2 * EARTH_RADIUS_METERS * asin(sqrt(h))
    }
}
