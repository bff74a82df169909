package app.creditcard

/**
 * Exceptions are logged to payment analytics with their message and are not rethrown.
 */
internal suspend fun PaymentTokenViewModel.getPaymentTokensCoroutine() {
    try {
        fetchPaymentTokens()
    } catch (e: Exception) {
        paymentTokenAnalytics.logGetTokensFailure(
            errorMessage = e.message
        )
    }
}
