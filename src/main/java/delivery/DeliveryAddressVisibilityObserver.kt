/*
 * Acts as a visibility callback for the address entry fragment: true shows the delivery tooltip
 * through the fragment's helper and child fragment manager, and false dismisses it.
 */
package delivery

import com.alvolio.delivery.DeliveryAddressEntryFragment

class DeliveryAddressVisibilityObserver(private val fragment: DeliveryAddressEntryFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        if (isVisible) {
            fragment.helper.showDeliveryToolTip(fragment.childFragmentManager)
        } else {
            fragment.helper.dismissDeliveryToolTip()
        }
    }
}
