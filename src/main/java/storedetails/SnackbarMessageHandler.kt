/*
 * Shows text as a snackbar on the store details layout; an empty string is ignored and shows
 * nothing.
 */
package storedetails

import app.ui.helpers.showSnackbar
import com.alvolio.storedetails.StoreDetailsFragment

class SnackbarMessageHandler(
    private val fragment: StoreDetailsFragment,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        text
            .takeIf { it.isNotEmpty() }
            ?.run { fragment.binding.storeDetailsLayout.showSnackbar(text) }
    }
}
