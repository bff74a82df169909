/*
 * Sends a password inquiry for the saved account's e-mail and this device's ID, then reports the
 * outcome through the view model's LiveData and analytics. A 200 status clears the finished order
 * and marks the user as logged in. Any other status surfaces the server's display message as an
 * error event. A null response or a thrown exception sets the generic error message instead.
 */
package confirmorder

import com.alvolio.R
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.PasswordInquiryRequest
import app.ui.helpers.toStringOrEmpty
import kotlin.coroutines.cancellation.CancellationException
suspend internal fun GuestAccountExistsViewModel.forgotPassword() {
    try {
        val passwordInputRequest =
            PasswordInquiryRequest(accountUtil.account?.emailAddress.toStringOrEmpty(), deviceUUId)

        val passwordInquiryResponse =
            accountRepository.passwordInquiry(passwordInputRequest)

        when {
            passwordInquiryResponse != null -> {
                if (passwordInquiryResponse.responseStatus.statusCode == 200) {
                    accountAnalytics.firebaseAnalyticsUtil.logEvent("api_PasswordInquiry_Success")
                    clearOrderState()
                    loggedInFlag.value = true
                } else {
                    val errorMessage = passwordInquiryResponse.responseStatus.statusDisplay
                    // A null or blank display message raises no error event, but the failure is
                    // still logged.
                    if (!errorMessage.isNullOrBlank()) {
                        errorEvent.value = ConsumableEvent(errorMessage)
                    }
                    accountAnalytics.logPasswordInquiryResponseFailure(
                        passwordInquiryResponse.responseStatus
                    )
                }
            }

            else -> {
                accountAnalytics.logPasswordInquiryFailure("API timed out or response was null")
                val errorMessage = resourceUtil.getContextString(
                    R.string.generic_numeric_error_replacement
                )
                this.errorMessage.value = errorMessage
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (ex: Exception) {
        // Only the exception's class name goes to analytics, not its message.
        accountAnalytics.logPasswordInquiryFailure(ex.javaClass.simpleName)
        val errorMessage =
            resourceUtil.getContextString(R.string.generic_numeric_error_replacement)
        this.errorMessage.value = errorMessage
    }
}
