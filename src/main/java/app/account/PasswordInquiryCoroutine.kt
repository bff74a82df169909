/*
 * Sends the password-inquiry request. On HTTP 200 it logs success and sets the check-email text;
 * any other status sets the server's display text as the error and logs that status. A null
 * response or an exception is only logged.
 */
package app.account

import com.alvolio.R
import app.ui.helpers.toStringOrEmpty
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun DisableAccountViewModel.passwordInquiryCoroutine() {
    try {
        accountRepository.passwordInquiry(passwordInquiryRequest)?.let {
            val isSuccess = it.responseStatus.statusCode == HttpURLConnection.HTTP_OK

            if (isSuccess) {
                accountAnalytics.firebaseAnalyticsUtil.logEvent("api_PasswordInquiry_Success")

                _successMessage.value = resourceUtil.getContextString(
                    R.string.chgpas_check_email_text
                )
            } else {
                val errorMessage = it.responseStatus?.statusDisplay.toStringOrEmpty()

                // A blank display text leaves the previous error message in place instead of
                // clearing it.
                if (errorMessage.isNotBlank()) {
                    _errorMessage.value = errorMessage
                }

                accountAnalytics.logPasswordInquiryResponseFailure(it.responseStatus)
            }
        } ?: accountAnalytics.logPasswordInquiryFailure("API timed out or response was null")
    } catch (e: CancellationException) {
        // Rethrown so cancellation stops the coroutine instead of being logged as a failure.
        throw e
    } catch (exception: Exception) {
        accountAnalytics.logPasswordInquiryFailure(exception.javaClass.simpleName)
    }
}
