/*
 * Shows an error dialog from the manual entry screen by turning the error's title, message and
 * button text into DialogFactory directions.
 */
package delivery

import androidx.navigation.fragment.findNavController
import app.ui.helpers.navigateIfPossible
import app.ui.helpers.toStringOrEmpty
import com.alvolio.delivery.DeliveryAddressManualEntryFragment
import dialogs.DialogFactory
import errors.ErrorMessageData

class ManualEntryAddressSelectedLambda(private val fragment: DeliveryAddressManualEntryFragment) :
    (ErrorMessageData) -> Unit {
    override fun invoke(errorMessage: ErrorMessageData) {
        val action =
            DialogFactory.createErrorDirections(
                errorMessage.title.toStringOrEmpty(),
                errorMessage.message,
                errorMessage.buttonText,
            )
        // Navigates through the fragment's navigation controller using the navigateIfPossible
        // helper, not a direct navigate call.
        fragment.findNavController().navigateIfPossible(
            action,
        )
    }
}
