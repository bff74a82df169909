/*
 * Fills an alert dialog builder with a fixed title string resource, the held message text and a
 * positive button.
 */
package confirmorder

import androidx.appcompat.app.AlertDialog
import com.alvolio.R
import app.ui.helpers.addPositiveButton
class ErrorMessageDialog(
    private val message: String,
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(R.string.chgpas_reset_password_header_android)
        builder.setMessage(message)
        builder.addPositiveButton()
    }
}
