/*
 * Shows an error dialog only for non-null, non-empty messages; null or empty values, or a fragment
 * without context, produce no dialog.
 */
package confirmorder

import app.ui.helpers.showDialog
class ShowErrorDialogObserver(
    private val fragment: GuestAccountExistsFragment,
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (!message.isNullOrEmpty()) {
            fragment.context?.showDialog(false, false, ErrorMessageDialog(message))
        }
    }
}
