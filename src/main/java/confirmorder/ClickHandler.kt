/*
 * One click listener serves three screens, chosen by kind. The target must be of the type that
 * kind expects, or the cast throws ClassCastException.
 */
package confirmorder

import android.view.View
import com.alvolio.confirmorder.OrderConfirmationActivity
import com.alvolio.custom.DragFragment
import com.alvolio.navigation.OrderFlowActivity
import com.alvolio.util.ConsumableEvent

class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener{
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val target = this.target as OrderConfirmationActivity
                // Disabling the action buttons before the popup event fires keeps further taps
                // from raising it again.
                target.setActionButtonsEnabled(false)
                val viewModel = target.viewModel
                viewModel.firebaseAnalyticsUtil.logEvent("tap_SAVFAV_OK")
                viewModel.pickupPopupEvent.setValue(ConsumableEvent(true))
            }
            1 -> {
                val target = this.target as DragFragment
                target.viewPager.arrowScroll(View.FOCUS_LEFT)
            }
            else -> {
                val target = this.target as OrderFlowActivity
                target.onBackPressed()
            }
        }
    }
}
