/*
 * On true, shows a ResetPasswordEmailSentDialog bound to the fragment. Nothing happens when false
 * or when the fragment has no context.
 */
package app.account

import com.alvolio.account.ForgotPasswordFragment
import app.ui.helpers.showCustomDialog

internal class ForgotPasswordDialogHandler(
    private val fragment: ForgotPasswordFragment,
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            fragment.context?.showCustomDialog(false, false, ResetPasswordEmailSentDialog(fragment))
        }
    }
}
