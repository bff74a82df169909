package app.storemenu

import com.alvolio.storemenu.OnlineStoreMenuFragment
import app.ui.helpers.showCustomDialog

/** Shows a dialog with the given message. */
class ErrorMessageObserver(val fragment: OnlineStoreMenuFragment) : (String) -> Unit {

    override fun invoke(msg: String) {
        // Only show a dialog when the message is not blank
        if (msg.isNotBlank()) {
            // No dialog is shown while the fragment has no context, but scrolled is still set
            // below.
            fragment.context?.showCustomDialog(
                false,
                false,
                ErrorDialogLambda(fragment, msg),
            )
            // Blank messages change neither the dialog nor the scrolled flag.
            fragment.scrolled = true
        }
    }
}
