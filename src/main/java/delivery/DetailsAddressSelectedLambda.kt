/*
 * Shows an error dialog from the details screen. The error's title, message and button text become
 * DialogFactory directions, and the fragment's navigation controller goes there through the
 * navigateIfPossible helper.
 */
package delivery

import androidx.navigation.fragment.findNavController
import app.ui.helpers.navigateIfPossible
import app.ui.helpers.toStringOrEmpty
import com.alvolio.delivery.DeliveryAddressDetailsFragment
import dialogs.DialogFactory
import errors.ErrorMessageData

class DetailsAddressSelectedLambda(private val fragment: DeliveryAddressDetailsFragment) :
    (ErrorMessageData) -> Unit {
    override fun invoke(errorMessage: ErrorMessageData) {
        val action =
            DialogFactory.createErrorDirections(
                errorMessage.title.toStringOrEmpty(),
                errorMessage.message,
                errorMessage.buttonText,
            )
        fragment.findNavController().navigateIfPossible(
            action,
        )
    }
}
