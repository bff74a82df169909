/*
 * Click listener that opens the quantity dialog for its cart item through the row's view holder.
 */
package app.cart

import android.view.View
import com.alvolio.cart.CartItem

class CartItemClickListener(val adapter: CartItemViewHolder, val cartItem: CartItem) : View.OnClickListener {
    override fun onClick(view: View) {
        this.adapter.showQuantityDialog(view, this.cartItem)
    }
}
