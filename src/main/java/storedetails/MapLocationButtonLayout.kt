/*
 * Finds the map view's my-location button by its view tag and rewrites its RelativeLayout rules
 * and margins. If no child carries that tag, nothing changes.
 */
package storedetails

import android.view.View
import android.widget.RelativeLayout
import com.alvolio.storedetails.StoreDetailsFragment

// Moves the map's my-location button to the bottom-right corner.
class MapLocationButtonLayout(
    private val fragment: StoreDetailsFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.mapView.findViewWithTag<View>("GoogleMapMyLocationButton")?.let { smartWebView ->
            val mapsLocation =
                smartWebView.getLayoutParams() as RelativeLayout.LayoutParams

            // A rule value of 0 removes the top alignment, which would otherwise compete with the
            // bottom alignment added next.
            mapsLocation.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            mapsLocation.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)

            // setMargins takes pixels, so 30 is a raw pixel gap from the right and bottom edges,
            // not scaled by screen density.
            val disMargins = 30
            mapsLocation.setMargins(0, 0, disMargins, disMargins)
        }
    }
}
