/*
 * Dialog button listener that passes the number picker's value and the row's adapter position to
 * the pricing delegate, if one is bound.
 */
package app.cart

import android.content.DialogInterface
import app.databinding.NumberPickerBinding
import com.alvolio.cart.CartItem

class CartItemQuantityClickListener(
    val adapter: CartItemViewHolder, val cartItem: CartItem, val numberPicker: NumberPickerBinding
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Both values are read when the button is clicked, not when the listener is built.
        this.adapter.binding.pricing?.onQuantityChanged(this.cartItem, this.numberPicker.numberPicker.value, this.adapter.absoluteAdapterPosition)
    }
}
