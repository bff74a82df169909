package orderhistory

import androidx.appcompat.app.AlertDialog
import ui.configureDialog
import com.alvolio.R

/**
 * It sets the missing tracking-URL message, then applies configureDialog.
 */
internal val errorDialogBuilder: AlertDialog.Builder.() -> Unit = {
    setMessage(R.string.error_bad_or_missing_delivery_tracking_url)
    configureDialog()
}
