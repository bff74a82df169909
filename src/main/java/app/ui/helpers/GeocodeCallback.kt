/*
 * Bridges the API 33 Geocoder listener to a lambda that gets the first address, or null when the
 * result list is empty.
 */
package app.ui.helpers

import android.annotation.TargetApi
import android.location.Address
import android.location.Geocoder
import android.os.Build

@TargetApi(Build.VERSION_CODES.TIRAMISU)
class GeocodeCallback(private val addressCallback: (Address?) -> Unit) : Geocoder.GeocodeListener {
    override fun onGeocode(list: MutableList<Address>) {
        addressCallback(list.firstOrNull())
    }
}
