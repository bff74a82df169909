package app.events

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.menu.MenuItemRowViewHolder

/**
 * Accessibility command of a menu row; [kind] 6, the one the row creates, is its "learn about this
 * item" action, which opens the item's details as a tap on the row does.
 */
class CallbackAdapter(val target: Any, val kind: Int) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val holder = target as MenuItemRowViewHolder
        holder.onItemDetailsClick(holder.localMenuItem)
        return true
    }
}
