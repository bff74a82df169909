/*
 * Fills an alert builder with the reset-password header and the check-email message. Its positive
 * button returns to MainActivity with CLEAR_TOP.
 */
package confirmorder

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.ui.helpers.positiveButton
import com.alvolio.R
import com.alvolio.main.MainActivity

class ResetPasswordDialogLambda(val `receiver`: GuestAccountExistsFragment) : Function1<AlertDialog.Builder, Unit> {
    override fun invoke(alert: AlertDialog.Builder) {
        alert.setTitle(R.string.chgpas_reset_password_header_android)
        alert.setMessage(R.string.chgpas_check_email_text)
        alert.positiveButton({
            // The activity is looked up when the button is tapped, so the fragment must still be
            // attached then, or requireActivity throws.
            val activity = `receiver`.requireActivity()
            `receiver`.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            `receiver`.requireActivity().finish()
        })
    }
}
