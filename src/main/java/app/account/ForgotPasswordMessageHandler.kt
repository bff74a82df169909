/*
 * Callback that shows a forgot-password message in an alert dialog, skipping empty strings.
 */
package app.account

import com.alvolio.account.ForgotPasswordFragment
import app.ui.helpers.showAlertDialog
class ForgotPasswordMessageHandler(
    private val fragment: ForgotPasswordFragment
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        // An empty message, such as an unset initial value, shows nothing.
        if (message.isNotEmpty()) {
            showAlertDialog(fragment.requireContext(), message, false, null)
        }
    }
}
