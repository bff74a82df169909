package app.checkout.ui

/**
 * Invoked to run the order confirmation again.
 */
interface ConfirmOrderRetryCallback : Callback {
    fun tryAgainConfirmOrder()
}
