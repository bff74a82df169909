/*
 * For scheduled orders, replaces the header text with the view model's customer-support text and
 * enables link movement so links in it respond to taps; otherwise the header stays unchanged.
 */
package confirmorder

import android.text.method.LinkMovementMethod
import com.alvolio.confirmorder.OrderConfirmationActivity

class ShowDeliveryInfoObserver(
    private val activity: OrderConfirmationActivity,
) : (Boolean) -> Unit {
    override fun invoke(isScheduleOrder: Boolean) {
        if (isScheduleOrder) {
            with(activity.binding.headerLayoutBinding.headerText) {
                text = activity.viewModel.buildCustomerSupportText()
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
