/*
 * Decides where the create-account screen goes next once an account is created or the user
 * continues. Only AccountCreated and Continue are handled. For those, the keyboard is hidden and
 * then the first matching branch wins: the verify-email dialog, then fingerprint enrollment, then
 * checkout, then main navigation. Every branch reads from the fragment's secondaryViewModel, so
 * that state must be set before the action is posted.
 */
package app.account

import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.alvolio.R
import com.alvolio.account.CreateAccountFragment
import com.alvolio.common.OrderStep
import app.navigation.NavigationDestination
import app.ui.helpers.hideKeyboardFromActivity
import app.ui.helpers.navigateIfPossible
import app.ui.helpers.showCustomDialog

class CreateAccountActionHandler(
    private val fragment: CreateAccountFragment
) : Observer<AccountNavigationAction> {
    override fun onChanged(action: AccountNavigationAction): Unit = fragment.run {
        when (action) {
            // The empty else branch ignores every other action, so a new action type needs its own
            // case here.
            AccountNavigationAction.AccountCreated, is AccountNavigationAction.Continue -> {
                requireActivity().hideKeyboardFromActivity()

                // Check if fingerprint is selected
                if (secondaryViewModel.biometricChecked &&
                    secondaryViewModel.biometricHelper.isBiometricSupported() &&
                    !secondaryViewModel.accountUtil.isLoggedIn
                ) {
                    // Shown only when the user ticked biometrics, the device supports them and
                    // nobody is logged in yet. The two false flags are positional, so check
                    // showCustomDialog's parameter order before changing them.
                    requireContext().showCustomDialog(
                        false,
                        false,
                        ShowVerifyEmailDialog(fragment)
                    )
                } else if (secondaryViewModel.biometricHelper.isFingerprintAvailable()) {
                    // Go to fingerprint enroll screen if finger print is enrolled in device
                    val directions: NavDirections = ActionOnlyNavDirections(
                        R.id.action_createAccountFragment_to_fingerPrintEnrollFragment
                    )
                    // The fingerprint check is reached only when the dialog branch did not match.
                    findNavController().navigateIfPossible(directions)
                } else if (secondaryViewModel.orderStep == OrderStep.USER_LOGIN) {
                    // Checkout flow
                    secondaryViewModel.navigationState.navigate(NavigationDestination.CheckoutNavigation)
                } else {
                    // All other flows
                    secondaryViewModel.navigationState.navigate(NavigationDestination.MainNavigation)
                }
            }
            else -> {}
        }
    }
}
