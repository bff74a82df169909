/*
 * Shows a non-null error message in an alert dialog on the fragment's context.
 */
package app.allevex

import com.alvolio.allevex.AlleVexFragment
import app.ui.helpers.showAlertDialog
class ErrorMessageObserver(
    private val fragment: AlleVexFragment
) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) {
        fragment.context.showAlertDialog(errorMessage!!, false, null)
    }
}
