/*
 * Opens a confirmation dialog for a delivery response with cancelling and outside-touch cancelling
 * switched off, and lets ConfirmAddressDialogBuilder fill in its message and buttons.
 */
package delivery

import app.ui.helpers.showCustomDialog
import com.alvolio.delivery.DeliveryAddressDetailsFragment

class ConfirmAddressDialogLauncher(private val fragment: DeliveryAddressDetailsFragment) :
    (CanStoreDeliverResponse) -> Unit {
    override fun invoke(response: CanStoreDeliverResponse) {
        fragment.requireContext().showCustomDialog(
            cancelable = false,
            canceledOnTouchOutside = false,
        ) { ConfirmAddressDialogBuilder(fragment, response)(this) }
    }
}
