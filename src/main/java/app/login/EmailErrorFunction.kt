package app.login

import com.alvolio.login.LoginFragment

/**
 * Shows the given error message on the email field of [LoginFragment]
 */
class EmailErrorFunction(private val fragment: LoginFragment) : (String) -> Unit {

    /**
     * Takes a non-null message, while the password handler also accepts null.
     */
    override fun invoke(errorMsg: String) {
        fragment.binding.loginEmailLayout.error = errorMsg
    }
}
