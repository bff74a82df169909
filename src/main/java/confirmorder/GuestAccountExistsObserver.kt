/*
 * Shows a dialog built by ResetPasswordDialogLambda when the flag is true, skipping it while the
 * fragment has no context.
 */
package confirmorder

import app.ui.helpers.showDialog
class GuestAccountExistsObserver(
    private val fragment: GuestAccountExistsFragment,
) : (Boolean) -> Unit {
    override fun invoke(accountExists: Boolean) {
        if (accountExists) {
            fragment.context?.showDialog(false, false, ResetPasswordDialogLambda(fragment))
        }
    }
}
