/*
 * Fills an AlertDialog builder with the browser-opening error message and a default OK button.
 */
package app.ui.helpers

import androidx.appcompat.app.AlertDialog
import com.alvolio.R

object BrowserErrorDialogBuilder : (AlertDialog.Builder) -> Unit {
    override fun invoke(it: AlertDialog.Builder) {
        it.setMessage(R.string.error_opening_browser_android)
            .addPositiveButton()
    }
}
