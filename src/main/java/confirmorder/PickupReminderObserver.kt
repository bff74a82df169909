/*
 * On true, shows a new PickupReminderDialog through the activity's fragment manager, tagged
 * "pickupReminderDialog"; each true shows another, and false does nothing.
 */
package confirmorder

import com.alvolio.confirmorder.OrderConfirmationActivity

class PickupReminderObserver(private val activity: OrderConfirmationActivity) : Function1<Boolean, Unit> {
    override fun invoke(shouldShow: Boolean) {
        if (shouldShow) {
            val dialog = PickupReminderDialog()
            dialog.show(activity.supportFragmentManager, "pickupReminderDialog")
        }
    }
}
