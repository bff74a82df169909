/*
 * Fills in an AlertDialog builder that warns the user the chosen store is far away, reading
 * strings and store data through the fragment's view model. Continuing logs an analytics event and
 * then asks the view model to determine the store state, while the negative button sends the user
 * to the store search screen instead.
 */
package storedetails

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.alvolio.R
import com.alvolio.storedetails.StoreDetailsFragment
import app.ui.helpers.NavDeepLinks
import app.ui.helpers.addNegativeButton
import app.ui.helpers.addPositiveButton
/**
 * enclosing lambda for the distance warning dialog
 */
class DistanceWarningDialogLambda(
    private val fragment: StoreDetailsFragment
) : (AlertDialog.Builder) -> Unit {

    override fun invoke(builder: AlertDialog.Builder) {
        with(fragment) {
            builder.setTitle(viewModel.resourceUtil.getContextString(R.string.stdets_distance_warning_header))
            // The store's formatted address follows the warning text after a blank line.
            val message = viewModel.resourceUtil.getContextString(R.string.stdets_distance_warning_text) + "\n\n" + viewModel.store.formattedStoreAddress
            builder.setMessage(message)
            builder.addPositiveButton(viewModel.resourceUtil.getContextString(R.string.generic_continue)) {
                // log the continue tap with the store's location number
                val analytics = viewModel.analytics
                val params = analytics.eventParams
                params.setLocationNumber(analytics.storeProvider.get().locationNumber.toString())
                val bundle = params.build()
                // The value returned by logEvent replaces the shared event params, so later events
                // start from whatever the logger hands back.
                analytics.eventParams = analytics.eventLogger.logEvent("tap_STDETS_DistantLocContinue", bundle)
                viewModel.determineStoreState()
            }
            builder.addNegativeButton {
                findNavController().navigate(NavDeepLinks.deepLinkRequest("lc://store/storeSearchFragment"))
            }
        }
    }
}
