/*
 * Shows the received text in an alert dialog on the security screen; an empty string shows
 * nothing.
 */
package app.account

import app.ui.helpers.showAlertDialog
import com.alvolio.account.SecurityFragment

class SecurityMessageLambda(private val fragment: SecurityFragment) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        if (phoneNumber.isNotEmpty()) {
            fragment.requireContext().showAlertDialog(phoneNumber, false, null)
        }
    }
}
