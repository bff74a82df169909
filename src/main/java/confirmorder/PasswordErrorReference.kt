package confirmorder

/**
 * Helper to display password validation errors on the input field.
 */
class PasswordErrorReference(val `receiver`: GuestAccountExistsFragment) : Function1<String, Unit> {
    override fun invoke(errorMessage: String) {
        val binding = `receiver`.binding
        val passwordInputLayout = binding.passwordInputLayout
        // Each call replaces any error text already shown on this layout.
        passwordInputLayout.error = errorMessage
    }
}
