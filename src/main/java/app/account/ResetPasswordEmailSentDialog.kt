/*
 * Fills an alert dialog builder saying a reset email was sent, with a positive button that
 * navigates from the forgot-password fragment to the login screen.
 */
package app.account

import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.alvolio.R
import com.alvolio.account.ForgotPasswordFragment
import app.ui.helpers.navigateIfPossible
import app.ui.helpers.addPositiveButton
class ResetPasswordEmailSentDialog(
    private val fragment: ForgotPasswordFragment
) : Function1<AlertDialog.Builder, Unit> {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(R.string.chgpas_reset_password_header_android)
        builder.setMessage(R.string.chgpas_check_email_text)

        builder.addPositiveButton { _ ->
            val direction = ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_loginFragment)
            // Looked up when the button is pressed, not when the dialog is built.
            val findNavController = fragment.findNavController()
            findNavController.navigateIfPossible(direction)
        }
    }
}
