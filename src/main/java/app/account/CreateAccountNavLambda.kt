/*
 * Picks the screen that follows account creation: if the biometric helper reports fingerprint
 * support, the user goes to fingerprint enrollment, otherwise to email verification, in both cases
 * through navigateIfPossible on the fragment's nav controller.
 */
package app.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.helpers.navigateIfPossible
import com.alvolio.R
import com.alvolio.account.CreateAccountFragment

class CreateAccountNavLambda(
    private val fragment: CreateAccountFragment,
) : (Int) -> Unit {
    /**
     * The Int argument is never read; only fingerprint availability decides the destination.
     */
    override fun invoke(default: Int) {
        when {
            fragment.secondaryViewModel.biometricHelper.isFingerprintAvailable() -> navigateIfPossible(
                fragment.findNavController(),
                ActionOnlyNavDirections(R.id.action_createAccountFragment_to_fingerPrintEnrollFragment),
            )

            else -> navigateIfPossible(
                fragment.findNavController(),
                ActionOnlyNavDirections(R.id.action_createAccountFragment_to_verifyEmailFragment),
            )
        }
    }
}
