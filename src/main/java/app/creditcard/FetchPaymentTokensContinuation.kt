package app.creditcard

// Fetch tokens and return data
class FetchPaymentTokensContinuation(
    private val owner: PaymentTokenViewModel,
) {
    suspend operator fun invoke(): Any = owner.fetchPaymentTokens()
}
