/*
 * Shows each received message in a plain alert with no header.
 */
package app.cart

import app.ui.helpers.showAlertDialog
import com.alvolio.cart.CartFragment

class CartMessageObserver(val fragment: CartFragment) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        showAlertDialog(this.fragment.context, msg, false, null)
    }
}
