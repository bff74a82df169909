/*
 * Sends the password inquiry built from email and deviceUUId and maps the outcome onto the view
 * model. A 200 sets inquirySent, and any other status shows the server's text. A null response
 * shows the generic error, and every path logs to accountAnalytics.
 */
package app.account

import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.webservice.json.PasswordInquiryRequest
import kotlin.coroutines.cancellation.CancellationException

/**
 * This is an extension so it can use the view model's public members. Any exception but a
 * cancellation is caught, logged by class name and shown as the generic error.
 */
suspend fun ForgotPasswordViewModel.sendResetPasswordInquiryRequest() {
    try {
        val passwordInquiryRequest =
            PasswordInquiryRequest(email.toStringOrEmpty(), deviceUUId)
        val response = accountRepository.passwordInquiry(passwordInquiryRequest)
        if (response != null) {
            if (response.responseStatus.statusCode == 200) {
                accountAnalytics.firebaseAnalyticsUtil.logEvent("api_PasswordInquiry_Success")
                // Assigning value uses setValue, which LiveData allows only on the main thread, so
                // this must resume there after passwordInquiry.
                inquirySent.value = true
            } else {
                // A null or blank statusDisplay leaves toastMessage unchanged, so that failure is
                // only logged.
                response.responseStatus.statusDisplay?.let {
                    if (!it.isBlank()) {
                        toastMessage.value = it
                    }
                }
                accountAnalytics.logPasswordInquiryResponseFailure(response.responseStatus)
            }
        } else {
            accountAnalytics.logPasswordInquiryFailure("API timed out or response was null")
            toastMessage.value = resourceUtil.getContextString(R.string.generic_numeric_error_replacement)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        accountAnalytics.logPasswordInquiryFailure(e.javaClass.simpleName)
        toastMessage.value = resourceUtil.getContextString(R.string.generic_numeric_error_replacement)
    }
}
