/*
 * Acts as a location callback that saves a location reported on error into preferences and clears
 * it when finished, ignoring resolved addresses. Latitude and longitude go under the keys lat and
 * lon as raw Double bits in long entries, so a reader must turn them back with Double.fromBits.
 */
package com.alvolio.util

import android.location.Address
import app.device.LocationCallback
import app.device.LocationHelper
import app.factory.AppMarketplace
import app.factory.LocaleManager
import app.location.GeoPoint
import app.prefs.PreferenceStore

class LocationPreferenceSaver(
    private val localeManager: LocaleManager,
    private val sharedPreferencesHelper: PreferenceStore,
    private val locationServiceHelper: LocationHelper,
    private val appMarketplace: AppMarketplace
) : LocationCallback {
    override fun onAddressResolved(address: Address?) {
        // do nothing
    }

    override fun onLocationError(location: GeoPoint?) {
        // A null location has nothing to save.
        if (location == null) return
        val geoPoint = GeoPoint(location.latitude, location.longitude)
        sharedPreferencesHelper.writeLong("lat", geoPoint.latitude.toRawBits())
        sharedPreferencesHelper.writeLong("lon", geoPoint.longitude.toRawBits())
    }

    override fun onFinished() {
        // Both keys are removed together, so no half-stored coordinate pair is left behind.
        sharedPreferencesHelper.remove2("lat")
        sharedPreferencesHelper.remove2("lon")
    }

    val locationHelper get() = locationServiceHelper
    val locationPermissionHandler get() = locationServiceHelper
    val locationPreferences get() = sharedPreferencesHelper
}
