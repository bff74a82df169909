/*
 * Sends changePasswordRequest. On status 200 it stores the new password on currentAccount, saves
 * the account, and sets changePasswordSuccess, passwordUpdated and successMessage; other statuses
 * put the status text in errorMessage. Non-200 statuses, null responses and exceptions caught in
 * the try block are logged as api_ChangePassword_Failure with an error code.
 */
package app.account

import android.os.Bundle
import app.ui.helpers.toStringOrEmpty

@Suppress("TooGenericExceptionCaught")
suspend fun SecurityViewModel.makeChangePasswordServiceCall(password: String) {
    // Make the API call.
    val response = accountRepository.changePassword(changePasswordRequest)
    try {
        // Evaluate the response.
        if (response != null) {
            if (response.responseStatus.statusCode == 200) {
                val statusDisplay = response.responseStatus.statusDisplay

                // Update current account credential.
                currentAccount?.password = password
                currentAccount?.let { accountUtil.saveAccount(it) }
                changePasswordSuccess.value = true
                passwordUpdated.value = true
                successMessage.value = statusDisplay
                accountAnalytics.firebaseAnalyticsUtil.logAnalyticEvent("api_ChangePassword_Success", Bundle())
            } else {
                errorMessage.value = response.responseStatus?.statusDisplay.toStringOrEmpty()
                accountAnalytics.applyResponseStatus(response.responseStatus)
                accountAnalytics.logEvent("api_ChangePassword_Failure")
            }
        } else {
            accountAnalytics.paramBuilder.setAndroidErrorCode("API timed out or response was null")
            accountAnalytics.logEvent("api_ChangePassword_Failure")
        }
    } catch (e: Exception) {
        accountAnalytics.paramBuilder.setAndroidErrorCode(e.javaClass.simpleName)
        accountAnalytics.logEvent("api_ChangePassword_Failure")
    }
}
