/*
 * Accessibility action for a cart row that asks the row's pricing delegate to remove the item,
 * passing the binding's quantity.
 */
package app.cart

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.alvolio.cart.CartItem

class CartItemAccessibilityCommand(
    val adapter: CartItemViewHolder, val cartItem: CartItem
) : AccessibilityViewCommand {

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val binding = this.adapter.binding
        val delegate = binding.pricing
        if (delegate != null) {
            delegate.onRemoveItem(binding.quantity!!, this.cartItem)
        }
        // Returns true even when no delegate is bound, so the action is always reported as
        // handled.
        return true
    }
}
