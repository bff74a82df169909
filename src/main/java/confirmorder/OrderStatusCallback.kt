/*
 * Picks the confirmation animation for an order from a Boolean that is true for delivery. A remote
 * URL from the animation settings is used only when isAmexEnabled is true,
 * orderConfirmationAnimation is true and that URL is non-empty; otherwise a bundled drawable is
 * shown. The helper chain and getAnimationSettings are evaluated again for each check, so the
 * settings are read several times per call.
 */
package confirmorder

import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.confirmorder.OrderConfirmationActivity

internal class OrderStatusCallback(private val activity: OrderConfirmationActivity) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val isDelivery = data as Boolean
        // Delivery orders try the delivery URL first; if getAnimationSettings returns null, the
        // safe call makes the orderConfirmationAnimation comparison false.
        if (isDelivery &&
                activity.viewModel
                        .animationsHelper
                        .isAmexEnabled() &&
                activity.viewModel
                        .animationsHelper
                        .firebaseRemoteConfigHelper
                        .getAnimationSettings()
                        ?.orderConfirmationAnimation == true &&
                activity.viewModel
                        .animationsHelper
                        .firebaseRemoteConfigHelper
                        .getAnimationSettings()
                        ?.orderConfirmationDeliveryAnimationUrl
                        .toStringOrEmpty()
                        .isNotEmpty()
        ) {
            OrderConfirmationActivity.loadAnimationFromUrl(
                activity,
                activity.viewModel.animationsHelper
                        .firebaseRemoteConfigHelper.getAnimationSettings()
                        ?.orderConfirmationDeliveryAnimationUrl.toStringOrEmpty()
            )
        } else if (activity.viewModel
                        .animationsHelper.isAmexEnabled() &&
                activity.viewModel
                        .animationsHelper
                        .firebaseRemoteConfigHelper
                        .getAnimationSettings()
                        ?.orderConfirmationAnimation == true &&
                activity.viewModel
                        .animationsHelper
                        .firebaseRemoteConfigHelper
                        .getAnimationSettings()
                        ?.orderConfirmationPickupAnimationUrl
                        .toStringOrEmpty()
                        .isNotEmpty()
        ) {
            // Also used for delivery orders when no delivery animation is configured
            OrderConfirmationActivity.loadAnimationFromUrl(
                activity,
                activity.viewModel.animationsHelper
                        .firebaseRemoteConfigHelper.getAnimationSettings()
                        ?.orderConfirmationPickupAnimationUrl.toStringOrEmpty()
            )
        } else if (isDelivery) {
            // Reached only when no remote animation applies, for example when isAmexEnabled is
            // false, or when a delivery order has both the delivery and pickup URLs empty.
            activity.binding.loadingAnimation.setImageResource(R.drawable.caesar_man_scooter)
        } else {
            // Pickup orders get the plain caesar_man drawable under the same fallback conditions.
            activity.binding.loadingAnimation.setImageResource(R.drawable.caesar_man)
        }
    }
}
