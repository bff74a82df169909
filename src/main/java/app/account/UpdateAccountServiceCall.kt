/*
 * Sends the update-account request the view model builds and reports the result through its
 * LiveData and analytics. Status 200 saves the edited account and sets updateSuccess. Any other
 * status reloads account from the stored one and shows the status text. A null response or any
 * exception other than a cancellation is only logged as a failure.
 */
package app.account

import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun UpdateAccountViewModel.makeUpdateAccountServiceCall() {
    try {
        accountRepository.updateAccount(buildUpdateAccountRequest())?.let { response ->
            val status = response.responseStatus
            val success = status.statusCode == 200
            if (success) {
                // When account is null nothing is saved, yet success is still reported.
                account?.let { accountUtil.saveAccount(it) }
                // The success text is posted through phoneError.
                phoneError.value = resourceUtil.getContextString(R.string.myacct_account_updated)
                updateSuccess.value = true
                accountAnalytics.firebaseAnalyticsUtil.logEvent(
                    "api_UpdateAccount_Success",
                )
            } else {
                val statusMessage = status?.statusDisplay.toStringOrEmpty()
                // Replaces the edited account with the stored one, dropping unsaved edits.
                account = accountUtil.account
                // The failure text from the status is posted through lastNameError.
                lastNameError.value = statusMessage
                accountAnalytics.applyResponseStatus(status)
                accountAnalytics.logEvent("api_UpdateAccount_Failure")
            }
        } ?: run {
            accountAnalytics.paramBuilder.setAndroidErrorCode("API timed out or response was null")
            accountAnalytics.logEvent("api_UpdateAccount_Failure")
        }
    } catch (e: CancellationException) {
        // Rethrowing lets coroutine cancellation propagate instead of being logged as a failure.
        throw e
    } catch (e: Exception) {
        // Only the exception's class name is recorded as the error code.
        accountAnalytics.paramBuilder.setAndroidErrorCode(e::class.java.simpleName)
        accountAnalytics.logEvent("api_UpdateAccount_Failure")
    }
}
