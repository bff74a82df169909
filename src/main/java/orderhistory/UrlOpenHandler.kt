/*
 * Shows each received string as the message of an alert dialog, using the fragment's context.
 */
package orderhistory

import app.ui.helpers.showAlertDialog

internal class UrlOpenHandler(private val fragment: OrderHistoryFragment) : Function1<String, Unit> {
    override fun invoke(message: String) {
        fragment.context.showAlertDialog(message, false, null)
    }
}
