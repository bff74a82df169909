package app.menu

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

/** The banner's "add to cart" accessibility action: the same as tapping its add button. */
class BannerAddToCartAction(private val holder: MenuItemViewHolder) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        holder.onBannerAddClick(view)
        return true
    }
}
