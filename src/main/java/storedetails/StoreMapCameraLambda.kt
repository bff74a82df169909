package storedetails

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.alvolio.R
import com.alvolio.storedetails.StoreDetailsFragment
import app.ui.helpers.dpToPx
import logging.Logger

/**
 * enclosing lambda for adding the store marker and moving the camera on the map
 */
class StoreMapCameraLambda(
    private val fragment: StoreDetailsFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            // Padding is 14% of warningLimit, which is also passed as the map width below; a width
            // of 1000 px gives 140 px.
            val mapPadding = (viewModel.warningLimit * 0.14).toInt()
            val icon = BitmapDescriptorFactory.fromResource(R.drawable.marker) // Create an icon for the store map marker using the resource
            val marker = MarkerOptions().position(viewModel.storeLatLng).icon(icon)
            map.addMarker(marker) // Add a marker for the store's address
            val builder = LatLngBounds.Builder() // Create a latlng builder for determining the map's bounds
            // With location on, the bounds cover both the user and the store so that both are in
            // view. Otherwise they hold only the store.
            if (viewModel.useLocation) {
                builder.include(viewModel.userLatLng)
                builder.include(viewModel.storeLatLng)
            } else {
                builder.include(viewModel.storeLatLng)
            }
            // Setting the bounds
            if (viewModel.useLocation) {
                // screen size large or bigger
                val screenSize = viewModel.deviceHelper.context.resources.configuration.screenLayout and 0xf
                if (screenSize >= 3) { // Tablets
                    // newLatLngBounds throws if the padding leaves no room inside the given width
                    // and height. The fixed 150 px tablet padding can do this, so the error is
                    // logged and the camera is left where it was.
                    try {
                        val bnd = CameraUpdateFactory.newLatLngBounds(builder.build(), viewModel.warningLimit, dpToPx(175), 150)
                        map.moveCamera(bnd)
                    } catch (exc: Exception) {
                        Logger.log("Padding too small, map exception thrown")
                    }
                } else { // Phones
                    val bnd = CameraUpdateFactory.newLatLngBounds(builder.build(), viewModel.warningLimit, dpToPx(175), mapPadding)
                    map.moveCamera(bnd)
                }
            } else {
                // Center the camera on the store
                val center = builder.build().center
                map.moveCamera(CameraUpdateFactory.newLatLng(center))
            }
        }
    }
}
