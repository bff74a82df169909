/*
 * On true, removes the password field's error text and turns off its error state; false leaves the
 * field untouched.
 */
package app.account

import com.alvolio.account.ForgotPasswordFragment

internal class ForgotPasswordClearErrorHandler(
    private val fragment: ForgotPasswordFragment,
) : (Boolean) -> Unit {
    override fun invoke(clear: Boolean) {
        if (clear) {
            fragment.binding.passwordLayout.apply {
                isErrorEnabled = false
                error = null
            }
        }
    }
}
