/*
 * Shows each received message in a non-cancelable alert dialog using the create account fragment's
 * context.
 */
package app.account

import app.ui.helpers.showAlertDialog
import com.alvolio.account.CreateAccountFragment

class ToastMessageObserver(private val fragment: CreateAccountFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        showAlertDialog(fragment.context, message, false, null)
    }
}
