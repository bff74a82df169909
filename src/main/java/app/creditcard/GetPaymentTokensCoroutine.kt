package app.creditcard

import kotlin.coroutines.cancellation.CancellationException

/**
 * Exceptions other than a cancellation are logged to payment analytics with their message and are
 * not rethrown.
 */
internal suspend fun PaymentTokenViewModel.getPaymentTokensCoroutine() {
    try {
        fetchPaymentTokens()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        paymentTokenAnalytics.logGetTokensFailure(
            errorMessage = e.message
        )
    }
}
