package app.storesearch

import com.alvolio.search.StoreSearchFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/**
 * Once the map has loaded, centres it on the device's position
 */
internal class MapReadyAction(private val fragment: StoreSearchFragment) :
    () -> Unit {
    override fun invoke() {
        val map = fragment.map
        map.setOnMapLoadedCallback {
            fragment.currentLocation?.let {
                map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude)))
            }
        }
    }
}
