/*
 * On true, clears the password field's error and stores its trimmed text as the view model's
 * pending password; false changes nothing.
 */
package confirmorder

class PasswordInputObserver(private val fragment: CreateAccountFragment) : Function1<Boolean, Unit> {
    override fun invoke(isErrorFree: Boolean) {
        if (isErrorFree) {
            fragment.binding.passwordLayout.error = null
            fragment.viewModel.pendingPassword = fragment.binding.passwordField.text.toString().trim()
        }
    }
}
