/*
 * Shows the fragment's loading dialog on its child fragment manager when given true, and dismisses
 * it when given false.
 */
package app.cart

import com.alvolio.cart.CartFragment

class CartLoadingObserver(val fragment: CartFragment) : Function1<Boolean, Unit> {
    override fun invoke(boolean: Boolean) {
        if (boolean) {
            this.fragment.loadingDialog.show(this.fragment.childFragmentManager)
        } else {
            this.fragment.loadingDialog.dismiss()
        }
    }
}
