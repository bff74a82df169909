/*
 * Once the map view exists, turns on the my-location layer and moves its button to the bottom of
 * the parent.
 */
package delivery

import android.view.View
import android.widget.RelativeLayout
import com.alvolio.delivery.DeliveryAddressDetailsFragment

//Map adjuster to put myLocation button to bottom
class MapLocationButtonAdjuster(
    private val fragment: DeliveryAddressDetailsFragment
) : () -> Unit {
    override fun invoke() {
        // With no map view nothing happens, and my location is not enabled either.
        fragment.mapFragmentView?.let {

            fragment.map.isMyLocationEnabled = true

            val locationButton = it.findViewWithTag<View>(
                "GoogleMapMyLocationButton"
            )

            locationButton?.let {

                // Only RelativeLayout params are adjusted; any other type makes the as? cast yield
                // null, and the move is skipped.
                val layoutParams = it.layoutParams as? RelativeLayout.LayoutParams

                layoutParams?.run{

                    // Put it at the bottom
                    addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                    // The top rule was removed above with 0, so it cannot compete with this bottom
                    // alignment.
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                    // The margins are in pixels: 30 on the right and 30 at the bottom.
                    setMargins(0, 0, 30, 30)
                }
            }
        }
    }
}
