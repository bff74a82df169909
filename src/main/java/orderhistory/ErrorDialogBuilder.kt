package orderhistory

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.okButton
import com.alvolio.R

/**
 * It sets the missing tracking-URL message, then adds the OK button.
 */
internal val errorDialogBuilder: AlertDialog.Builder.() -> Unit = {
    setMessage(R.string.error_bad_or_missing_delivery_tracking_url)
    okButton()
}
