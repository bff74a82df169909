/*
 * When hasError is true, navigates to an error dialog built by DialogFactory, with the generic
 * whoops title, the missing-store deep link message, a go-back button label and
 * storeSearchFragment as its destination id. A false value does nothing.
 */
package storedetails

import androidx.navigation.fragment.findNavController
import app.ui.helpers.navigateIfPossible
import com.alvolio.R
import com.alvolio.storedetails.StoreDetailsFragment
import dialogs.DialogFactory

class ErrorNavigationHandler(
    private val fragment: StoreDetailsFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(hasError: Boolean) {
        if (hasError) {
            fragment.findNavController()
                .navigateIfPossible(
                    DialogFactory.createErrorDirections(
                        title = fragment.getString(R.string.generic_error_header_whoops),
                        message = fragment.getString(R.string.deeplink_error_missing_store),
                        buttonLabel = fragment.getString(R.string.generic_go_back_error),
                        destinationId = R.id.storeSearchFragment,
                    ),
                )
        }
    }
}
