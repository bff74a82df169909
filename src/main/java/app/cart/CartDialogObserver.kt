/*
 * Shows each received message in a custom dialog filled by CartConfirmDialogBuilder;
 * requireContext throws if the fragment is detached.
 */
package app.cart

import app.ui.helpers.showCustomDialog
import com.alvolio.cart.CartFragment

class CartDialogObserver(val fragment: CartFragment) : Function1<String, Unit> {
    override fun invoke(message: String) {
        showCustomDialog(this.fragment.requireContext(), false, false, CartConfirmDialogBuilder(this.fragment, message))
    }
}
