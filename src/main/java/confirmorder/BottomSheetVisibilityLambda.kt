package confirmorder

import android.widget.LinearLayout
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.alvolio.confirmorder.OrderConfirmationActivity

/**
 * Observer to toggle the visibility of the bottom sheet layout.
 */
class BottomSheetVisibilityLambda(val activity: OrderConfirmationActivity) : Function1<Boolean, Unit> {
    /**
     * @param hide True to hide the layout, false to show it.
     */
    override fun invoke(hide: Boolean) {
        // Both branches resolve the same layout. Only hideView versus showView differs.
        val width: LinearLayout
        if (hide) {
            val binding = activity.binding
            width = binding.confirmOrderBottomSheetLayoutId
            width.hideView()
        } else {
            val binding = activity.binding
            width = binding.confirmOrderBottomSheetLayoutId
            // The binding is read on each call, not cached in the observer.
            width.showView()
        }
    }
}
