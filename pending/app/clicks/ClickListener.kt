package app.clicks

import android.view.View
import app.menu.BaseMenuItemViewHolder
import com.braze.models.cards.ImageOnlyCard
import com.braze.ui.widget.ImageOnlyCardView
import com.alvolio.webservice.json.MenuItem

// kind 0 forwards a Braze image-only card click, any other kind opens the menu item details
class ClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * A holder with a null menuItem ignores the click, so the payload callback only ever receives
     * a non-null item.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as ImageOnlyCardView).performClick()
            else -> {
                if ((target as BaseMenuItemViewHolder).menuItem != null)
                    (payload as (MenuItem) -> Unit).invoke(target.menuItem!!)
            }
        }
    }
}
