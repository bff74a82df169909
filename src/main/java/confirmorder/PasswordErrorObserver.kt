package confirmorder

import app.ui.helpers.showView

/**
 * Shows the password error view; the message text itself is never used.
 */
class PasswordErrorObserver(private val fragment: CreateAccountFragment) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        fragment.binding.passwordError.showView()
    }
}
