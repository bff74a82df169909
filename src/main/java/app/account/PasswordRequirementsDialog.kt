/*
 * Fills an AlertDialog builder with a title and message from the fragment's string resources and a
 * positive button. It only configures the builder; the caller creates and shows the dialog.
 */
package app.account

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.addPositiveButton
import com.alvolio.R
import com.alvolio.account.CreateAccountFragment

class PasswordRequirementsDialog(private val fragment: CreateAccountFragment) : (AlertDialog.Builder) -> Unit {
    override fun invoke(dialog: AlertDialog.Builder) {
        dialog.run {
            setTitle(fragment.getString(R.string.cracta_password_req_info_ball_title))
            setMessage(fragment.getString(R.string.cracta_password_req_info_ball_text))
            addPositiveButton()
        }
    }
}
