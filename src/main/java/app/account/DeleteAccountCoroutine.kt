/*
 * Sends a delete-account request for the view model's account and turns the result into analytics
 * events, local cleanup and view-model updates. There are three outcomes: a null response, status
 * 200, and anything else. On success it clears the biometric preferences, logs out and sets the
 * success title and loading flag. Coroutine cancellation is rethrown so it still propagates. Any
 * other exception is recorded and swallowed.
 */
package app.account

import android.os.Bundle
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.webservice.json.DeleteAccountRequest
import kotlin.coroutines.cancellation.CancellationException

internal class DeleteAccountCoroutine(
    private val viewModel: DisableAccountViewModel,
    private val requestId: String?,
) {
    @Suppress("DuplicatedCode")
    suspend fun execute() {
        // The try/catch sits inside this outer apply only, so paramBuilder and logEvent in the
        // catch blocks resolve to the analytics object.
        viewModel.accountAnalytics.apply {
            try {
                viewModel.apply {
                    // account can be null; the safe call then yields null, which goes through
                    // toStringOrEmpty just as a null requestId does.
                    val params = DeleteAccountRequest(account?.emailAddress.toStringOrEmpty(), requestId.toStringOrEmpty(), deviceUUId)
                    val response =
                        accountRepository.deleteAccount(params)

                    when {
                        // In this branch no view-model value is set. Only the fixed error code and
                        // the failure event are recorded.
                        response == null -> {
                            accountAnalytics.paramBuilder.setAndroidErrorCode("API timed out or response was null")
                            accountAnalytics.logEvent("api_DeleteAccount_Failure")
                        }

                        response.responseStatus.statusCode == 200 -> {
                            val bundle = Bundle()
                            accountAnalytics.firebaseAnalyticsUtil.logAnalyticEvent("api_DeleteAccount_Success", bundle)
                            // Writes the same three biometric flags and removes the same stored id
                            // that SummaryBiometricToggleListener resets when the switch is turned
                            // off. Logout follows.
                            accountUtil.apply {
                                sharedPreferencesHelper.apply {
                                    writeBoolean("BIOMETRIC_ENROLLED_SKIP", false)
                                    writeBoolean("BIOMETRIC_ENROLLED", false)
                                    writeBoolean("BIOMETRIC_ENABLED", false)
                                    remove("biometricAuthUserId")
                                }
                                logout()
                            }
                            mutableTitle.value = resourceUtil.getString(R.string.delact_delete_account_success)
                            mutableLoading.value = true
                        }

                        else -> {
                            // The error message is set only when statusDisplay is non-blank. A
                            // blank or missing display leaves the previous message unchanged.
                            applyResponseStatus(responseStatus = response.responseStatus)
                            logEvent("api_DeleteAccount_Failure")
                            response.responseStatus?.statusDisplay.toStringOrEmpty()
                                .takeIf { !it.isBlank() }?.let {
                                    mutableErrorMessage.value = it
                                }
                        }
                    }
                }
            } catch (e: CancellationException) {
                // CancellationException is an Exception subclass, so without this rethrow the
                // general catch below would swallow cancellation.
                throw e
            } catch (e: Exception) {
                // Any other exception is logged by class name only, counted as a failure, and not
                // rethrown.
                paramBuilder.setAndroidErrorCode(e.javaClass.simpleName)
                logEvent("api_DeleteAccount_Failure")
            }
        }
    }
}
