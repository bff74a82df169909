/*
 * Receives a boolean flag and, when it is true, shows the password requirements dialog over the
 * create-account fragment.
 */
package app.account

import app.ui.helpers.showCustomDialog
import com.alvolio.account.CreateAccountFragment

/** Shows the create-account dialog when the emitted flag is set. */
class CreateAccountDialogLambda(
    private val fragment: CreateAccountFragment,
) : Function1<Boolean, Unit> {

    /**
     * A false value does nothing, so only true emissions open the dialog.
     */
    override fun invoke(it: Boolean) {
        if (it) {
            with(fragment) {
                showCustomDialog(
                    requireContext(),
                    false,
                    false,
                    PasswordRequirementsDialog(this),
                )
            }
        }
    }
}
