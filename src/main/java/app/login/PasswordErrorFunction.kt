package app.login

import com.alvolio.login.LoginFragment

/**
 * Shows the given error message on the password field of [LoginFragment]
 */
class PasswordErrorFunction(private val fragment: LoginFragment) : (String?) -> Unit {

    /**
     * A null message is passed straight through to the layout's error.
     */
    override fun invoke(errorMsg: String?) {
        fragment.binding.loginPasswordLayout.error = errorMsg
    }
}
