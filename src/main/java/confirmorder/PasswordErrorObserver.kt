package confirmorder

import app.ui.helpers.showView

/**
 * Shows the password error view with the rule the password breaks.
 */
class PasswordErrorObserver(private val fragment: CreateAccountFragment) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        fragment.binding.passwordError.text = msg
        fragment.binding.passwordError.showView()
    }
}
