package androidx.compose.ui.graphics.colorspace

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.menu.MenuItemViewHolder

/** The banner's "add to cart" accessibility action: the same as tapping its add button. */
class j_2(private val holder: MenuItemViewHolder) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        holder.onBannerAddClick(view)
        return true
    }
}
