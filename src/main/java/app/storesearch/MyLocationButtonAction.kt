/*
 * Turns on the map's my-location layer, then repositions the location button that the map view
 * adds, found by its tag.
 */
package app.storesearch

import android.view.View
import android.widget.RelativeLayout
import com.alvolio.search.StoreSearchFragment

internal class MyLocationButtonAction(private val fragment: StoreSearchFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.map.isMyLocationEnabled = true
        // Moves the 'My Location' button from the top to the bottom of the map.
        val locationButton =
            fragment.mapView.findViewWithTag<View>("GoogleMapMyLocationButton")
        // Without a view carrying that tag, the layout stays unchanged.
        if (locationButton != null) {
            val rlp =
                locationButton.layoutParams as RelativeLayout.LayoutParams
            // Passing 0 clears the top alignment, so only the bottom rule places the button.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        }
    }
}
