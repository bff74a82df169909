/*
 * Turns a non-blank error message into navigation to the generic error dialog, with a whoops
 * header and a go-back label.
 */
package app.cart

import androidx.navigation.fragment.findNavController
import app.ui.helpers.navigateIfPossible
import com.alvolio.R
import com.alvolio.cart.CartFragment
import dialogs.DialogFactory

class CartErrorObserver(val fragment: CartFragment) : Function1<String, Unit> {
    override fun invoke(errorMessage: String) {
        // Empty or whitespace-only messages are skipped, so a blank string posted to this observer
        // shows nothing.
        if (!errorMessage.isBlank()) {
            this.fragment.findNavController().navigateIfPossible(DialogFactory.createErrorDirections(
                this.fragment.getString(R.string.generic_error_header_whoops),
                errorMessage,
                this.fragment.getString(R.string.generic_go_back_error)
            ))
        }
    }
}
