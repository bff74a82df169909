/*
 * Runs fingerprint enrollment by encrypting the view model's secure text with the fragment's
 * enroll helper, and reports success or failure back as the biometric choice. An exception thrown
 * while starting this shows an alert instead, unless it is a cancellation.
 */
package app.account

import app.ui.helpers.showAlertDialog
import com.alvolio.R
import com.alvolio.account.FingerPrintEnrollFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FingerPrintEnrollSetupCoroutine(private val fragment: FingerPrintEnrollFragment) {

    suspend fun setupFingerprint() {
        runCatching {
            with(fragment) {
                // The helper gets the activity and callbacks, so it is called on the main
                // dispatcher whatever context the caller runs in.
                withContext(Dispatchers.Main) {
                    enrollHelper!!.encrypt(
                        activity = requireActivity(),
                        secret = viewModel.secureText.toByteArray(),
                        onFailure = {
                            viewModel.onBiometricChoice(false)
                        },
                        onSuccess = {
                            viewModel.onBiometricChoice(true)
                        }
                    )
                }
            }
        }.onFailure {
            // Rethrowing keeps coroutine cancellation working instead of showing the failure
            // dialog.
            if (it is CancellationException) throw it
            with(fragment) {
                requireActivity().showAlertDialog(getString(R.string.login_fingerprint_reader_problem), true, "Failure")
            }
        }
    }
}
