/*
 * Reports whether GPS or network location is switched on, and reads the device's last known
 * position from the enabled providers. Each call fetches the LocationManager afresh, and the two
 * flags stay set between calls.
 */
package app.storesearch

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

class LocationServiceChecker(private val context: Context) {
    /**
     * If a provider check throws, the flag keeps its value from the previous call, which is false
     * on the first call.
     */
    private var gpsEnabled = false
    private var networkEnabled = false

    fun isLocationEnabled(): Boolean {
        val lm  = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // True when either provider is on, so network alone is enough even with GPS off.
        return gpsEnabled || networkEnabled
    }

    /**
     * The device's last known position, or null when there is none or it may not be read.
     */
    @SuppressLint("MissingPermission")
    fun enablePosition(): Location? {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            // Goes through the enabled providers in the order the manager lists them and returns
            // the first non-null fix. It returns null when no provider has one.
            lm.getProviders(true).firstNotNullOfOrNull { lm.getLastKnownLocation(it) }
        } catch (e: SecurityException) {
            null
        }
    }
}
