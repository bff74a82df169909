/*
 * Shows each non-empty update-screen message in an alert dialog. Empty strings are ignored, so
 * posting one neither shows nor clears anything.
 */
package app.account

import androidx.lifecycle.Observer
import com.alvolio.account.UpdateFragment
import app.ui.helpers.showAlertDialog

class UpdateToastObserver(
    private val fragment: UpdateFragment
) : Observer<String> {
    override fun onChanged(showToast: String) = fragment.run {
        if (showToast.isNotEmpty()) {
            requireContext().showAlertDialog(showToast, false, null)
        }
    }
}
