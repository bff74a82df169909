/*
 * Posts a new NotNowEvent on the default EventBus each time true arrives; false does nothing.
 */
package confirmorder

import com.alvolio.confirmorder.OrderConfirmationActivity
import events.NotNowEvent

class OrderEventObserver(private val activity: OrderConfirmationActivity) : Function1<Boolean, Unit> {
    override fun invoke(showEvent: Boolean) {
        if (showEvent) {
            org.greenrobot.eventbus.EventBus.getDefault().post(NotNowEvent())
        }
    }
}
