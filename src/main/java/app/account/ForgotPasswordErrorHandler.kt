/*
 * Puts a non-empty error string on the password field and turns on its error display; an empty
 * string is ignored.
 */
package app.account

import com.alvolio.account.ForgotPasswordFragment

internal class ForgotPasswordErrorHandler(
    private val fragment: ForgotPasswordFragment,
) : (String) -> Unit {
    override fun invoke(error: String) {
        if (error.isNotEmpty()) {
            fragment.binding.passwordLayout.apply {
                // this. is needed because the parameter named error shadows the layout's error
                // property.
                this.error = error
                isErrorEnabled = true
            }
        }
    }
}
