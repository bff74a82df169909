/*
 * Reacts to delivery events from the address entry screen. Both details events navigate to the
 * address details screen and differ only in the flag passed along: false for plain details, true
 * for smart delivery selection. The deep-link event instead saves the coupon's delivery address
 * through the view model. When the coupon carries a future order time, the order is first switched
 * to that time. Any other event is ignored.
 */
package delivery

import androidx.navigation.fragment.findNavController
import app.order.OrderTime
import app.ui.helpers.navigateIfPossible
import com.alvolio.delivery.DeliveryAddressEntryFragment
import com.alvolio.delivery.DeliveryEvent
import deeplink.getFutureOrderLocalDateTime
import deeplink.hasFutureOrderTime

class DeliveryEventHandler(private val fragment: DeliveryAddressEntryFragment) : (DeliveryEvent) -> Unit {

    override fun invoke(event: DeliveryEvent) {
        when (event) {
            is DeliveryEvent.ShowDeliveryAddressDetails -> {
                fragment.findNavController().navigateIfPossible(
                    AddressEntryToAddressDetailsDirections(false)
                )
            }
            is DeliveryEvent.ShowSmartDeliverySelection -> {
                fragment.findNavController().navigateIfPossible(
                    AddressEntryToAddressDetailsDirections(true)
                )
            }
            is DeliveryEvent.ShowInstructionsFromDeepLink -> {
                // Nothing happens unless the repository holds coupon info with a delivery address.
                with(fragment.viewModel) {
                    orderRepository.couponInfo?.let {
                        it.deliveryAddress?.let { deliveryAddress ->
                            if (it.hasFutureOrderTime()) {
                                orderRepository.orderTime = OrderTime.FUTURE
                                orderRepository.scheduledDateTime = orderRepository.couponInfo?.getFutureOrderLocalDateTime()
                            }
                            saveDeliveryAddress(deliveryAddress)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
