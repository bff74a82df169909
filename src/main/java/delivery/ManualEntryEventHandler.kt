/*
 * Navigates from manual entry to the address details screen only for the
 * ShowDeliveryAddressDetails event; every other event is ignored.
 */
package delivery

import androidx.navigation.fragment.findNavController
import com.alvolio.delivery.DeliveryAddressManualEntryFragment
import com.alvolio.delivery.DeliveryEvent
import app.ui.helpers.navigateIfPossible
//Handler to navigate to delivery address details page
class ManualEntryEventHandler(
    private val fragment: DeliveryAddressManualEntryFragment
) : (DeliveryEvent) -> Unit {
    override fun invoke(event: DeliveryEvent) {
        if (event is DeliveryEvent.ShowDeliveryAddressDetails) {
            // The action is built with false as its only argument.
            fragment.findNavController()
                .navigateIfPossible(
                    ActionManualEntryToAddressDetails(false)
                )
        }
    }

}
