/*
 * Receives a message string. Any non-empty message opens the password-reset dialog, though the
 * text itself is not shown.
 */
package app.account

import app.ui.helpers.showPasswordResetDialog
import com.alvolio.account.DisableAccountFragment

internal class DisableAccountErrorAlert(
    private val fragment: DisableAccountFragment,
) : (String) -> Unit {
    override fun invoke(msg: String) {
        if (msg.isNotEmpty()) {
            fragment.requireContext().showPasswordResetDialog()
        }
    }
}
