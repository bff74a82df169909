/*
 * Removes the selected saved payment token from the account through the view model's repository
 * and reports the outcome. Only a 200 status runs the view model's success handling. Any other
 * status, a null response or a thrown exception is logged as a remove-tokens failure event, and
 * the call then returns normally.
 */
package app.creditcard

import com.alvolio.tokenization.common.RemovePaymentTokenFromAccountRequest
import com.alvolio.webservice.LceResponse
import kotlin.coroutines.cancellation.CancellationException

class DeleteSavedPaymentTokenCoroutine(
    private val viewModel: PaymentTokenViewModel,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke() {
        try {
            // A remote config switch decides which auth token the repository uses for the request.
            val getRaftAuthToken: Boolean = viewModel.firebaseRemoteConfigHelper.isRaftForAccountEnabled()
            val request: RemovePaymentTokenFromAccountRequest = viewModel.buildRemoveTokenRequest()
            val response: LceResponse? = viewModel.paymentTokenRepository.removePaymentToken(getRaftAuthToken, request)
            // A null response skips the run block, so the elvis branch logs it as a timeout or
            // empty result.
            response?.run {
                if (responseStatus.statusCode == 200) {
                    viewModel.onRemoveTokenSuccess()
                } else {
                    PaymentAnalyticsLogger.logRemoveTokensFailure(
                        logger = viewModel.paymentTokenAnalytics,
                        statusCode = responseStatus.statusCode,
                        statusDisplay = responseStatus.statusDisplay,
                        messageCode = responseStatus.messageCode,
                    )
                }
            } ?: PaymentAnalyticsLogger.logRemoveTokensFailure(
                logger = viewModel.paymentTokenAnalytics,
                androidErrorCode = "API timed out or response was null",
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being logged as
            // a failure by the generic catch below.
            throw e
        } catch (t: Exception) {
            PaymentAnalyticsLogger.logRemoveTokensFailure(
                logger = viewModel.paymentTokenAnalytics,
                androidErrorCode = t.message,
            )
        }
    }
}
