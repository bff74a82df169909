/*
 * Back handler that leaves the cart for a true flag: it returns recentMenuItems as the back-stack
 * result when the list is non-empty, otherwise it just pops. A null flag throws.
 */
package app.cart

import androidx.navigation.fragment.findNavController
import app.ui.helpers.popBackStackWithResult
import com.alvolio.cart.CartFragment

class CartBackHandler(val fragment: CartFragment) : Function1<Boolean?, Unit> {
    override fun invoke(handle: Boolean?) {
        if (handle!!) {
            if (this.fragment.viewModel.recentMenuItems.size > 0) {
                this.fragment.popBackStackWithResult(this.fragment.viewModel.recentMenuItems)
            } else {
                this.fragment.findNavController().popBackStack()
            }
        }
    }
}
