package deliverydetails

import com.alvolio.delivery.DeliveryAddressDetailsFragment
import com.alvolio.delivery.DeliveryDetailsEvent
import com.alvolio.delivery.DeliveryEvent
import delivery.DetailsNavigationHandler

/**
 * Handles the details view model's delivery events. ShowDetails shows the details, NewAddress opens
 * the delivery instructions for an address not shown before, and every other event (menu,
 * reorder, reset, time picker, change store) goes to the screen's navigation handler.
 */
class DeliveryEventHandler(private val fragment: DeliveryAddressDetailsFragment) : (DeliveryEvent) -> Unit {
    override fun invoke(event: DeliveryEvent) {
        when (event) {
            is DeliveryDetailsEvent.ShowDetails -> fragment.showDeliveryDetails()
            is DeliveryDetailsEvent.NewAddress ->
                DetailsNavigationHandler(fragment)(DeliveryEvent.ShowDeliveryInstructions)
            else -> DetailsNavigationHandler(fragment)(event)
        }
    }
}
