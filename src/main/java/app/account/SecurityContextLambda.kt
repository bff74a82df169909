/*
 * Shows the password-reset dialog from the security screen when the observed flag is true; false
 * is ignored.
 */
package app.account

import app.ui.helpers.showPasswordResetDialog
import com.alvolio.account.SecurityFragment

class SecurityContextLambda(private val fragment: SecurityFragment) : (Boolean) -> Unit {
    override fun invoke(isPhoneNumberChecked: Boolean) {
        if (isPhoneNumberChecked) {
            fragment.requireContext().showPasswordResetDialog()
        }
    }
}
