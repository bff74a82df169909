/*
 * Redraws the store markers on the fragment's map from the view model's current stores, after
 * first showing the jobs link when the view model allows it. The fragment's marker list is cleared
 * and refilled in step with the map. The camera is then fitted to every placed marker, and with no
 * markers it falls back to MapReadyAction.
 */
package app.storesearch

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.alvolio.R
import com.alvolio.search.StoreSearchFragment
import app.ui.helpers.showView

internal class StoreMarkersUpdater(private val fragment: StoreSearchFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.viewModel.shouldShowJobs()) {
            fragment.binding.jobsLink.showView()
        }
        fragment.map.clear()
        val markerList = fragment.stores
        markerList.clear()
        val icon = BitmapDescriptorFactory.fromResource(R.drawable.marker)
        for (store in fragment.viewModel.stores) {
            val latLng = LatLng(store.latitude, store.longitude)
            // A store with a zero latitude or a zero longitude is skipped; for example, (0.0,
            // 12.5) gets no marker.
            if (latLng.latitude == 0.0 || latLng.longitude == 0.0) {
                continue
            }
            val markerOptions = MarkerOptions()
            markerOptions.position(latLng)
            markerOptions.icon(icon)
            val addedMarker = fragment.map.addMarker(markerOptions)
            // The tag links each marker back to its store object.
            addedMarker?.tag = store
            if (addedMarker != null) {
                markerList.add(addedMarker)
            }
        }
        if (markerList.isNotEmpty()) {
            val builder = LatLngBounds.Builder()
            for (marker in markerList) {
                builder.include(marker.position)
            }
            val bounds = builder.build()
            // Zero padding fits the bounds edge to edge, and with a single marker the bounds
            // shrink to that one point.
            val update = CameraUpdateFactory.newLatLngBounds(bounds, 0)
            fragment.map.moveCamera(update)
            return
        }
        // Only run when the map has already been created
        val mapCreated = try {
            fragment.map
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
        if (mapCreated) {
            MapReadyAction(fragment).invoke()
        }
    }
}
