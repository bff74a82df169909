/*
 * Turns on biometric login from the summary screen by having the presenter encrypt the token on
 * the main thread. If encryption fails, it logs the failure and switches the toggle back off. If
 * it succeeds, it records the choice and logs an analytics event.
 */
package app.account

import androidx.lifecycle.lifecycleScope
import com.alvolio.R
import com.alvolio.account.SummaryFragment
import app.ui.helpers.showAlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

internal suspend fun SummaryFragment.enableBiometricLoginCoroutine(token: String) {
    // Encrypts the token behind the biometric prompt; the first callback handles failure, the second success
    val result = runCatching {
        withContext(Dispatchers.Main) {
            presenter!!.encrypt(
                requireActivity(),
                token.toByteArray(),
                {
                    Logger.log("encrypt failed")
                    // Waits until the lifecycle is at least created before touching the binding,
                    // since the callback may arrive at any time.
                    lifecycleScope.launchWhenCreated {
                        initialized = true
                        binding.toggleSwitch.isChecked = false
                    }
                },
                {
                    viewModel.onBiometricChoice(true)
                    viewModel.myAccountAnalytics.firebaseAnalyticsUtil.logEvent("tap_MYACCT_EnableBiometrics")
                }
            )
        }
    }

    // Only an exception thrown by the encrypt call itself shows this alert, including a null
    // presenter hitting the !! check; failures reported through the callback do not.
    if (result.exceptionOrNull() != null) {
        showAlertDialog(requireActivity(), getString(R.string.login_fingerprint_reader_problem), true, "Failure")
    }
}
