/*
 * One accessibility action class that serves two screens. Built with a cart row, it favorites the
 * item through the pricing delegate. Built with a deal row, it passes the call on to the deal
 * holder's promo action.
 */
package app.cart

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.deals.DealViewHolder
import app.deals.DealsPage
import com.alvolio.cart.CartItem

class CartItemCommand : AccessibilityViewCommand {

    /**
     * Records which constructor ran, 0 for cart rows and 1 for deals; perform relies on it to cast
     * adapter and cartItem back to their real types.
     */
    private val kind: Int
    private val adapter: Any
    private val cartItem: Any

    constructor(adapter: CartItemViewHolder, cartItem: CartItem) {
        this.kind = 0
        this.adapter = adapter
        this.cartItem = cartItem
    }

    constructor(adapter: DealViewHolder, cartItem: DealsPage) {
        this.kind = 1
        this.adapter = adapter
        this.cartItem = cartItem
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return when (this.kind) {
            0 -> {
                val holder = this.adapter as CartItemViewHolder
                val item = this.cartItem as CartItem
                val binding = holder.binding
                val delegate = binding.pricing
                if (delegate != null) {
                    delegate.onItemFavorited(binding.quantity!!, item)
                }
                // The cart branch reports success even when no delegate is bound, while the deal
                // branch returns the holder's own result.
                true
            }
            else -> (adapter as DealViewHolder).onAddPromoAccessibilityAction(this.cartItem as DealsPage, view, arguments)
        }
    }
}
