/*
 * Shows an error message in a themed alert after hiding the keyboard. Empty messages show nothing.
 */
package app.account

import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import app.ui.helpers.hideKeyboardFromActivity
import com.alvolio.R
import com.alvolio.account.SecurityFragment

class SecurityErrorDialog(private val fragment: SecurityFragment) : (String) -> Unit {
	override fun invoke(message: String) {
		if (message.isNotEmpty()) {
			fragment.activity?.let { activity ->
				hideKeyboardFromActivity(activity)
			}
			val builder = AlertDialog.Builder(ContextThemeWrapper(fragment.context, R.style.AlertDialogCustom))
			builder.setMessage(message)
				.setOnDismissListener(SecurityDismissListener(fragment))
				.setPositiveButton(android.R.string.ok, DismissDialogListener())
				.setCancelable(false)
				.show()
		}

	}
}
