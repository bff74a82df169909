/*
 * Routes a view click by kind: kind 0 casts the target to CustomTopping and shows a
 * DisabledToppingDialog, while any other kind treats the target as a DealViewHolder's read-more
 * click.
 */
package custom.menu

import android.view.View
import app.deals.DealViewHolder
import app.ui.helpers.showCustomDialog
import com.alvolio.custom.CustomTopping

class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val topping = target as CustomTopping
                val context = view.context
                context.showCustomDialog(false, false, DisabledToppingDialog(context, topping))
            }
            else -> DealViewHolder.onReadMoreLabelClick(target as DealViewHolder, view)
        }
    }
}
