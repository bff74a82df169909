/*
 * When the flag is true, hides the activity's bottom sheet and then shows a new
 * GuestAccountExistsFragment; false does nothing.
 */
package confirmorder

import com.alvolio.confirmorder.OrderConfirmationActivity

class ReturnToGuestObserver(
    private val activity: OrderConfirmationActivity,
) : (Boolean) -> Unit {
    override fun invoke(returnToGuest: Boolean) {
        if (returnToGuest) {
            activity.hideBottomSheet()
            activity.showFragment(GuestAccountExistsFragment())
        }
    }
}
