/*
 * Turns each AccountNavigationAction emitted for the login screen into a navigation from the login
 * fragment through its NavController. Each handled case builds argument-free directions from a
 * fixed action id and passes them to navigateIfPossible. The biometric-enroll and
 * profile-follow-up cases hide the soft keyboard first. Any other action type falls through to a
 * no-op.
 */
package app.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.alvolio.R
import com.alvolio.login.LoginFragment
import app.account.AccountNavigationAction
import app.ui.helpers.hideKeyboardFromActivity
import app.ui.helpers.navigateIfPossible

class LoginActionStateHandler(private val fragment: LoginFragment) : (AccountNavigationAction) -> Unit {
    override fun invoke(event: AccountNavigationAction) {
        // Dispatch is by subtype, so a new action type needs its own branch here, or the else arm
        // drops it silently.
        when (event) {
            is AccountNavigationAction.ForgotPassword -> {
                // ActionOnlyNavDirections carries an empty Bundle, so none of these destinations
                // receives arguments.
                val action = ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment)
                fragment.findNavController().navigateIfPossible(action)

            }
            is AccountNavigationAction.ContactInfo -> {
                val action = ActionOnlyNavDirections(R.id.action_loginFragment_to_contactInfoFragment)
                fragment.findNavController().navigateIfPossible(action)
            }
            is AccountNavigationAction.ShowBiometricEnrollFragment -> {
                fragment.requireActivity().hideKeyboardFromActivity()
                val action = ActionOnlyNavDirections(R.id.action_loginFragment_to_fingerPrintEnrollFragment)
                fragment.findNavController().navigateIfPossible(action)
            }
            is AccountNavigationAction.ShowNavigateToVerifyFragment -> {
                val action = ActionOnlyNavDirections(R.id.action_loginFragment_to_verifyEmailFragment)
                fragment.findNavController().navigateIfPossible(action)
            }
            is AccountNavigationAction.ShowProfileFollowUpFragment -> {
                fragment.requireActivity().hideKeyboardFromActivity()
                val action = ActionOnlyNavDirections(R.id.action_loginFragment_to_profileFollowUpFragment)
                fragment.findNavController().navigateIfPossible(action)
            }
            else -> Unit
        }
    }
}
