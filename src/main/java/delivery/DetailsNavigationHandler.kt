/*
 * Turns delivery events into screen changes for the details fragment. Depending on the event, it
 * deep-links to one of two menu screens, pops the back stack, swaps the visible views for the
 * instructions form, or opens the future time picker. The save-instructions event is passed to
 * DetailsEventHandler, so that handler's show-then-save order applies here too. Any other event
 * falls through to the empty branch and does nothing.
 */
package delivery

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.alvolio.common.OrderStep
import com.alvolio.delivery.DeliveryAddressDetailsFragment
import com.alvolio.delivery.DeliveryEvent
import app.factory.ShowFutureTimePickerDirections
import app.ui.helpers.NavDeepLinks
import app.ui.helpers.hideView
import app.ui.helpers.navigateIfPossible
import app.ui.helpers.showView
//navigation handler for delivery details
class DetailsNavigationHandler(
    private val fragment: DeliveryAddressDetailsFragment
) : (DeliveryEvent) -> Unit {
    override fun invoke(deliveryEvent: DeliveryEvent) {
        when (deliveryEvent) {
            is DeliveryEvent.ViewOnlineStoreMenu -> {
                // The two menu branches differ only in the deep-link URI, and each one builds
                // fresh nav options.
                fragment.findNavController()
                    .navigate(
                        NavDeepLinks.deepLinkRequest("lc://menu/onlineStoreMenuFragment"),
                        NavDeepLinks.navOptions(NavOptions.Builder())
                    )
            }
            is DeliveryEvent.ViewReorderMenu -> {
                fragment.findNavController()
                    .navigate(
                        NavDeepLinks.deepLinkRequest("lc://menu/reorderMenuFragment"),
                        NavDeepLinks.navOptions(NavOptions.Builder())
                    )
            }
            is DeliveryEvent.ChangeStore -> {
                // Changing store just returns to the previous back-stack destination.
                fragment.findNavController().popBackStack()
            }
            is DeliveryEvent.ShowDeliveryInstructions -> {
                // Shows the inline instructions form and hides the bottom layout and the start
                // button; the save branch later calls showDeliveryDetails on the same fragment.
                fragment.binding.run {
                    addressForm.deliveryInstructionsDetailsParentLayout.showView()
                    deliveryDetailsBottomLayout.hideView()
                    startOrderButton.hideView()
                }
            }
            is DeliveryEvent.ShowFutureDateTimePicker -> {
                // The delivery type is updated before the picker navigation call, and the reset
                // event runs the same update without navigating.
                fragment.updateDeliveryType()

                fragment.findNavController().navigateIfPossible(
                    ShowFutureTimePickerDirections(OrderStep.DELIVERY_DETAILS, true)
                )
            }
            is DeliveryEvent.ResetDeliveryAddressDetails -> {
                fragment.updateDeliveryType()
            }
            // The in-place instructions form was saved: back to the details.
            is DeliveryEvent.OnSaveDeliveryInstructions -> DetailsEventHandler(fragment)(deliveryEvent)
            else -> {}
        }
    }
}
