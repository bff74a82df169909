/*
 * Turns a failed response status into navigation to the generic error dialog from the delivery
 * address entry screen. The header and button text come from string resources.
 */
package delivery

import androidx.navigation.fragment.findNavController
import com.alvolio.R
import com.alvolio.delivery.DeliveryAddressEntryFragment
import com.alvolio.webservice.ResponseStatus
import app.factory.ShowErrorDirections
import app.ui.helpers.navigateIfPossible
import navigation.createErrorDirections

class ProcessErrorsReference(private val receiver: Any) : (ResponseStatus?) -> Unit {
    override fun invoke(status: ResponseStatus?) {
        // Shows the generic error dialog with the status message of the failed response
        val fragment = receiver as DeliveryAddressEntryFragment
        // A null status passes a null message.
        val directions: ShowErrorDirections = createErrorDirections(
            fragment.getString(R.string.generic_error_header_whoops),
            status?.statusDisplay,
            fragment.getString(R.string.generic_go_back_error)
        )
        fragment.findNavController().navigateIfPossible(directions)
    }
}
