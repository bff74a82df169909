/*
 * Dispatches a click by kind: 0 passes target and the view to
 * DefaultInAppMessageModalViewFactory.a, and any other kind calls onToppingClicked on target as a
 * CustomTopping.
 */
package app.listeners

import android.view.View
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.alvolio.custom.CustomTopping

class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // target must match kind, or the cast throws ClassCastException when the view is clicked.
        when (this.kind) {
            0 -> DefaultInAppMessageModalViewFactory.a(this.target as DefaultInAppMessageModalViewFactory, view)
            else -> {
                val topping = this.target as CustomTopping
                topping.onToppingClicked(view.context)
            }
        }
    }
}
