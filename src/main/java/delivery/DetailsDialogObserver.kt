/*
 * Reacts to a dialog-display flag: when it is true and the fragment's map is not null, it runs a
 * MapLocationButtonAdjuster.
 */
package delivery

import com.alvolio.delivery.DeliveryAddressDetailsFragment

class DetailsDialogObserver(private val fragment: DeliveryAddressDetailsFragment): (Boolean) -> Unit {
    override fun invoke(display: Boolean) {
        if (display) {
            val adjuster = MapLocationButtonAdjuster(fragment)
            if (fragment.map != null) {
                adjuster()
            }
        }
    }
}
