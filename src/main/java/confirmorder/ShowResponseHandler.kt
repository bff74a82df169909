/*
 * Shows a response string in a message dialog and re-enables the confirmation screen's action
 * buttons.
 */
package confirmorder

import com.alvolio.confirmorder.OrderConfirmationActivity
import app.ui.helpers.showCustomDialog
internal class ShowResponseHandler(private val activity: OrderConfirmationActivity) : (String) -> Unit {

    override fun invoke(response: String) {
        activity.apply {
            showCustomDialog(false, false, MessageDialogBuilder(response))
            setActionButtonsEnabled(true)
        }
    }
}
