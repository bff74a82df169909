/*
 * Observer that, when given true, shows an alert with the cart account-required header and message
 * from string resources; false shows nothing.
 */
package app.cart

import app.ui.helpers.showAlertDialog
import com.alvolio.R
import com.alvolio.cart.CartFragment

class CartAccountRequiredObserver(val fragment: CartFragment) : Function1<Boolean, Unit> {
    override fun invoke(event: Boolean) {
        if (event) {
            showAlertDialog(
                this.fragment.context,
                this.fragment.getString(R.string.cart_account_required_message),
                false,
                this.fragment.getString(R.string.cart_account_required_header)
            )
        }
    }
}
