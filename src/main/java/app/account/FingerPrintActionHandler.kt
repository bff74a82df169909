/*
 * Routes account navigation actions raised on the fingerprint enrollment screen. A setup action
 * starts enrollment in a coroutine tied to the fragment's lifecycle. A proceed action picks the
 * next screen from the hosting activity, whether the account is new, whether its profile is
 * incomplete and whether remote config requires verification. Other actions are ignored.
 */
package app.account

import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.NavigationDestination
import app.ui.helpers.navigateIfPossible
import com.alvolio.R
import com.alvolio.account.FingerPrintEnrollFragment
import com.alvolio.confirmorder.OrderConfirmationActivity

class FingerPrintActionHandler(private val fragment: FingerPrintEnrollFragment) : (AccountNavigationAction) -> Unit {

    override fun invoke(action: AccountNavigationAction) {
        when (action) {
            is AccountNavigationAction.SetupFingerprint -> {
                with(fragment) {
                    // launchWhenCreated holds the work until the fragment is at least CREATED, and
                    // lifecycleScope cancels it when the lifecycle is destroyed.
                    lifecycleScope.launchWhenCreated {
                        FingerPrintEnrollSetupCoroutine(fragment).setupFingerprint()
                    }
                }
            }

            is AccountNavigationAction.ProceedFromLogin -> {
                with(fragment) {
                    when {
                        // Checked first: inside the order confirmation activity the screen is
                        // popped and control returns to that activity, whatever the account state.
                        activity is OrderConfirmationActivity -> {
                            parentFragmentManager.popBackStack()
                            (activity as OrderConfirmationActivity).returnToMain()
                        }

                        viewModel.isNewAccount -> {
                            // For a new account an incomplete profile wins over verification. For
                            // example, an incomplete profile on an inactive account still goes to
                            // profile follow-up.
                            if (viewModel.accountUtil.isProfileIncomplete) {
                                findNavController().navigateIfPossible(
                                    ActionOnlyNavDirections(R.id.action_fingerPrintEnrollFragment_to_profileFollowUpFragment)
                                )
                            } else {
                                if (viewModel.isNewAccount && viewModel.remoteConfigHelper.isAccountVerificationRequired() &&
                                    !viewModel.accountUtil.isActive
                                ) {
                                    // Verification is shown only when remote config requires it
                                    // and the account is not yet active; otherwise a new account
                                    // goes on to checkout.
                                    findNavController().navigateIfPossible(
                                        ActionOnlyNavDirections(R.id.action_fingerPrintEnrollFragment_to_verifyEmailFragment)
                                    )
                                } else {
                                    viewModel.navigationEvents.navigate(NavigationDestination.CheckoutNavigation)
                                }
                            }
                        }

                        else -> {
                            // Existing accounts outside order confirmation go to main navigation.
                            viewModel.navigationEvents.navigate(NavigationDestination.MainNavigation)
                        }
                    }
                }
            }

            else -> {}
        }
    }

}
