package storedetails

import androidx.navigation.fragment.findNavController
import app.ui.helpers.navigateIfPossible
import com.alvolio.R
import com.alvolio.storedetails.StoreDetailsFragment
import dialog.DialogFactory

class ErrorNavigationHandler(
    private val fragment: StoreDetailsFragment,
) : Function1<Boolean, Unit> {
    /**
     * On error, opens a missing-store dialog whose button leads to store search. A false value
     * does nothing.
     */
    override fun invoke(hasError: Boolean) {
        if (hasError) {
            fragment.findNavController()
                .navigateIfPossible(
                    DialogFactory.createDialogDirections(
                        headerTitle = fragment.getString(R.string.generic_error_header_whoops),
                        bodyText = fragment.getString(R.string.deeplink_error_missing_store),
                        btnText1 = fragment.getString(R.string.generic_go_back_error),
                        nextScreenId = R.id.storeSearchFragment,
                    ),
                )
        }
    }
}
