/*
 * Shows an error as a dialog by navigating from the address entry screen to a generic error
 * destination. The dialog puts fixed whoops title and go-back button texts around the error's own
 * message.
 */
package delivery

import androidx.navigation.fragment.findNavController
import app.ui.helpers.navigateIfPossible
import com.alvolio.R
import com.alvolio.delivery.DeliveryAddressEntryFragment
import dialogs.DialogFactory
import errors.ErrorMessageData

class ErrorDialogHandler(private val fragment: DeliveryAddressEntryFragment) : (ErrorMessageData) -> Unit {
    override fun invoke(errorData: ErrorMessageData) {
        fragment.findNavController().navigateIfPossible(
            DialogFactory.createErrorDirections(
                title = fragment.getString(R.string.generic_error_header_whoops),
                message = errorData.message,
                buttonLabel = fragment.getString(R.string.generic_go_back_error)
            )
        )
    }
}
