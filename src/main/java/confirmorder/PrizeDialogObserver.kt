/*
 * On true, shows a PrizeMessageDialogFragment for the view model's current confirm order, tagged
 * "prizeDialog"; nothing is shown for false or when confirmOrder is null.
 */
package confirmorder

import app.galbemex.PrizeMessageDialogFragment
import com.alvolio.confirmorder.OrderConfirmationActivity

class PrizeDialogObserver(private val activity: OrderConfirmationActivity) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        if (show) {
            activity.viewModel.confirmOrder?.let {
                val dialog = PrizeMessageDialogFragment()
                dialog.confirmOrderModel = it
                dialog.show(activity.supportFragmentManager, "prizeDialog")
            }
        }
    }
}
