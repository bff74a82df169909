/*
 * Shows each error event's message once, as an alert on the host activity; handled events and null
 * or empty messages show nothing.
 */
package confirmorder

import app.ui.helpers.showAlertDialog
import com.alvolio.util.ConsumableEvent

class ShowErrorLambda(val `receiver`: GuestAccountExistsFragment) : Function1<ConsumableEvent<String?>, Unit> {
    override fun invoke(event: ConsumableEvent<String?>) {
        val content = event.getContentIfNotHandled()
        if (content != null) {
            if (content.isNotEmpty()) {
                `receiver`.requireActivity().showAlertDialog(content, false, null)
            }
        }
    }
}
