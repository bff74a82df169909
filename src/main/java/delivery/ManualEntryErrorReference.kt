/*
 * Shows a generic error dialog for a response status by building error-dialog directions and
 * navigating to them from the manual-entry fragment.
 */
package delivery

import androidx.navigation.fragment.findNavController
import com.alvolio.R
import com.alvolio.delivery.DeliveryAddressManualEntryFragment
import com.alvolio.webservice.ResponseStatus
import dialogs.DialogFactory
import app.ui.helpers.navigateIfPossible

class ManualEntryErrorReference(
    private val receiver: Any?
) : (ResponseStatus?) -> Unit {
    override fun invoke(status: ResponseStatus?) {
        // The receiver must be the manual-entry fragment, or this cast throws.
        val fragment = receiver as DeliveryAddressManualEntryFragment
        // A null status passes null as the dialog's body text, between the header and button
        // strings.
        val dialogDirections =
            DialogFactory.createErrorDirections(
                fragment.getString(R.string.generic_error_header_whoops),
                status?.statusDisplay,
                fragment.getString(R.string.generic_go_back_error)
            )
        fragment.findNavController().navigateIfPossible(dialogDirections)
    }

}
