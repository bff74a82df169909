package app.login

import com.alvolio.login.LoginFragment
import logging.Logger

/**
 * Lambda expression for when secure token decryption fails in [LoginFragment]
 */
class BiometricDecryptFailureAction(private val fragment: LoginFragment) : () -> Unit {

    /**
     * Only records the failure to analytics and the log; nothing else changes.
     */
    override fun invoke() {
        fragment.viewModel.firebaseAnalyticsUtil.logEvent("api_BiometricLoginFailure")
        Logger.log("decrypt failed")
    }
}
