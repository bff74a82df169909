package draritia

import timber.log.Timber

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvolio.R
import com.alvolio.webservice.json.Account
import app.ui.helpers.showAlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the biometric login each time the fragment's lifecycle reaches CREATED.
 * The success callback logs in with the decrypted password; the failure callback
 * logs the failure.
 */
class ShowBiometricPromptCoroutine(
    private val fragment: DrariTiaFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fragment stays at least CREATED until it is destroyed, so this block starts once per
        // fragment and is cancelled on destroy.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, BiometricLoginWrapperCoroutine(fragment))
    }

    /**
     * Runs the login on the main dispatcher inside runCatching; on failure shows a
     * "Failure" alert with the fingerprint-reader-problem message.
     */
    private class BiometricLoginWrapperCoroutine(
        private val fragment: DrariTiaFragment
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Only throws while starting the prompt reach this result; the value on success is
            // unused.
            val result = runCatching {
                // The prompt is built against the activity, so it is started on the main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    BiometricLoginCoroutine(fragment).invoke()
                }
            }
            // Any exception, whatever its type, shows the same fingerprint-reader alert.
            result.exceptionOrNull()?.let {
                fragment.requireActivity().showAlertDialog(
                    fragment.getString(R.string.login_fingerprint_reader_problem),
                    true,
                    "Failure"
                )
            }
        }
    }

    /** Shows the biometric prompt with the failure and success callbacks. */
    private class BiometricLoginCoroutine(
        private val fragment: DrariTiaFragment
    ) : Function0<Unit> {
        override fun invoke(): Unit {
            fragment.biometricPromptManager.authenticate(
                fragment.requireActivity(),
                BiometricFailureCallback(fragment),
                BiometricSuccessCallback(fragment)
            )
        }
    }

    /** Failure callback passed to the biometric prompt manager. */
    private class BiometricFailureCallback(
        private val fragment: DrariTiaFragment
    ) : Function0<Unit> {
        override fun invoke(): Unit {
            fragment.mainViewModel.let {
                // The failure event is logged before the call below.
                it.firebaseAnalyticsUtil.logEvent("api_BiometricLoginFailure")
                Timber.v("decrypt failed")
            }
        }
    }

    /** Success callback passed to the biometric prompt manager; receives the decrypted password. */
    private class BiometricSuccessCallback(
        private val fragment: DrariTiaFragment
    ) : Function1<ByteArray, Unit> {
        override fun invoke(password: ByteArray): Unit {
            fragment.mainViewModel.firebaseAnalyticsUtil.logAnalyticEvent("api_BiometricLoginSuccess", Bundle())
            val viewModel = fragment.sharedViewModel
            // The password bytes are decoded as UTF-8.
            val decryptedPassword = String(password, Charsets.UTF_8)
            // If no user id is stored, the email falls back to an empty string.
            val account = Account(
                emailAddress = viewModel.preferenceStore.getString("biometricAuthUserId", ""),
                password = decryptedPassword
            )
            // Both fields are set before the login launches, so the login coroutine sees the
            // biometric account and flag.
            viewModel.biometricAccount = account
            viewModel.isBiometricLogin = true
            viewModel.launchDataLoad(LoginAccountCoroutine(viewModel, account))
        }
    }
}
