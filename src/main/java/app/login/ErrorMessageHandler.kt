package app.login

import com.alvolio.login.LoginFragment
import com.alvolio.util.ConsumableEvent
import app.ui.helpers.showAlertDialog

/**
 * Function triggered by a message from [LoginViewModel] containing a string error message
 */
class ErrorMessageHandler(private val fragment: LoginFragment) : (ConsumableEvent<String>) -> Unit {

    override fun invoke(errorEvent: ConsumableEvent<String>) {
        errorEvent.getContentIfNotHandled()?.let {
            // Null content and empty messages both show no dialog. The content is fetched before
            // the emptiness check.
            if (it.isNotEmpty()) {
                fragment.requireActivity().showAlertDialog(it, false, null)
            }
        }
    }
}
