/*
 * Sets up an error dialog with the given message. Its positive button runs
 * ClearFlagAndReloadLambda, so confirming the error resets the scrolled flag and scrolls to the
 * selected item.
 */
package app.storemenu

import androidx.appcompat.app.AlertDialog
import com.alvolio.storemenu.OnlineStoreMenuFragment
import app.ui.helpers.addPositiveButton
class ErrorDialogLambda(
    private val fragment: OnlineStoreMenuFragment,
    private val message: String
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(errorDialog: AlertDialog.Builder) {
        errorDialog.setMessage(message)
        errorDialog.addPositiveButton(
            handleClick = ClearFlagAndReloadLambda(fragment),
        )
    }
}
