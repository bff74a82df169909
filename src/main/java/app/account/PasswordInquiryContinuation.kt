/*
 * Posts profileRequest as a password inquiry and reports the outcome through
 * passwordInquiryResult: true on status 200, false otherwise, with the status text copied into
 * errorMessage on failure.
 */
package app.account

import app.ui.helpers.toStringOrEmpty

@Suppress("TooGenericExceptionCaught")
suspend fun SecurityViewModel.sendPasswordInquiryRequest() {
    try {
        // Make the API call.
        val response = accountRepository.passwordInquiry(profileRequest)
        if (response != null) {
            // Evaluate the response.
            if (response.responseStatus.statusCode == 200) {
                // Notify the View (i.e. the Fragment) that the API call was successful.
                passwordInquiryResult.value = true
                accountAnalytics.firebaseAnalyticsUtil.logEvent("api_PasswordInquiry_Success")
            } else {
                passwordInquiryResult.value = false
                errorMessage.value = response.responseStatus?.statusDisplay.toStringOrEmpty()
                accountAnalytics.logPasswordInquiryResponseFailure(response.responseStatus)
            }
        } else {
            // A null response or an exception leaves passwordInquiryResult unchanged, so observers
            // get no value and only analytics records the cause.
            accountAnalytics.logPasswordInquiryFailure("API timed out or response was null")
        }
    } catch (e: java.lang.Exception) {
        accountAnalytics.logPasswordInquiryFailure(e.javaClass.simpleName)
    }
}
