/*
 * Only for the save-instructions event, switches the details fragment back to its details view and
 * then saves the instructions.
 */
package delivery

import com.alvolio.delivery.DeliveryAddressDetailsFragment
import com.alvolio.delivery.DeliveryEvent

//Handles saving of delivery instructions
class DetailsEventHandler(
    private val fragment: DeliveryAddressDetailsFragment
) : (DeliveryEvent) -> Unit {
    override fun invoke(deliveryEvent: DeliveryEvent) {
        if (deliveryEvent is DeliveryEvent.OnSaveDeliveryInstructions) {
            fragment.showDeliveryDetails()
            fragment.onSaveDeliveryInstructions()
        }
    }
}
