/*
 * When the flag is true, hides the activity's bottom sheet and then shows a new
 * CreateAccountFragment; false does nothing.
 */
package confirmorder

import com.alvolio.confirmorder.OrderConfirmationActivity

class ReturnToOrderObserver(
    private val activity: OrderConfirmationActivity,
) : (Boolean) -> Unit {
    override fun invoke(returnToOrder: Boolean) {
        if (returnToOrder) {
            activity.hideBottomSheet()
            activity.showFragment(CreateAccountFragment())
        }
    }
}
