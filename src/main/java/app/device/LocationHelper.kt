/*
 * Wraps device location state for the app: it checks whether location services are on and whether
 * coarse location permission is held, and tells the marketplace object when location becomes
 * usable. A received Location is turned into a GeoPoint and passed to the callback stored in
 * `callback`, which `locationListener` reads and writes. Both `callback` and `locationCallback`
 * are lateinit, so whoever uses this helper must assign them before any call reaches them.
 */
package app.device

import android.Manifest
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import app.factory.AppMarketplace
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import app.location.GeoPoint
import permissions.PermissionChecker
import app.prefs.PreferenceStore
import app.config.ErrorLogger

class LocationHelper(
    val context: Context,
    private val crashlyticsWrapper: ErrorLogger,
    private val sharedPreferencesHelper: PreferenceStore,
    private val appMarketplace: AppMarketplace
) {

    val geocoder = Geocoder(context)
    lateinit var locationCallback: LocationListener
    lateinit var callback: LocationCallback
    var fusedLocationClient: FusedLocationProviderClient? = null

    /** The callback that a last-location request hands its result to. */
    var locationListener: LocationCallback
        get() = callback
        set(value) { callback = value }

    /**
     * Only coarse permission is checked, so fine location alone does not count as having
     * permission here.
     */
    fun hasLocationPermission(): Boolean = hasCoarseLocationPermission()

    /** Where the last known location is kept ("lat"/"lon" as raw double bits). */
    val locationPreferences get() = sharedPreferencesHelper

    fun onPermissionGranted() = appMarketplace.onLocationEnabled()

    /**
     * Requires `callback` to be set first, or Kotlin throws UninitializedPropertyAccessException;
     * a null location is passed on as a null GeoPoint.
     */
    fun onLocationReceived(location: Location?) {
        callback.onLocationError(location?.let { GeoPoint(it.latitude, it.longitude) })
    }

    fun isLocationEnabled(): Boolean {
        // True only when the system location setting is on and coarse permission is granted, so
        // either one missing gives false.
        val isEnabled = LocationManagerCompat.isLocationEnabled(
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        ) && hasCoarseLocationPermission()
        if (isEnabled) {
            // This runs on every call that returns true, so the marketplace may be notified many
            // times.
            appMarketplace.onLocationEnabled()
        }
        return isEnabled
    }

    fun hasCoarseLocationPermission(): Boolean {
        return PermissionChecker.hasPermissions(
            context,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ),
        )
    }
}
