/*
 * Shows a non-empty error string in an alert dialog on the fragment's context; an empty string is
 * ignored.
 */
package app.account

import app.ui.helpers.showAlertDialog
import com.alvolio.account.DisableAccountFragment

internal class DisableAccountToast(
    private val fragment: DisableAccountFragment,
) : (String) -> Unit {
    override fun invoke(error: String) {
        if (error.isNotEmpty()) {
            fragment.requireContext().showAlertDialog(error, false, null)
        }
    }
}
