/*
 * Models the checkout screen's states as a sealed hierarchy, so a `when` over it can be
 * exhaustive; most states are singletons, and only PromiseDateTimeError and ZeroDollarMeal carry
 * flags.
 */
package com.alvolio.checkout

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class CheckoutState {
    object Idle : CheckoutState()
    object Submitting : CheckoutState()
    object Loading : CheckoutState()
    object Success : CheckoutState()
    object Cancelled : CheckoutState()
    object Declined : CheckoutState()
    object Expired : CheckoutState()
    /**
     * The defaults allow placing the order, with no promise-time flag and no message shown.
     */
    data class PromiseDateTimeError(
        val enablePlaceOrder: Boolean = true,
        val isPromiseTimeError: Boolean = false,
        val showErrorMessage: Boolean = false,
    ) : CheckoutState()

    object Retry : CheckoutState()
    data class ZeroDollarMeal(
        val isZeroDollarMeal: Boolean = false,
        val resetPaymentType: Boolean = false,
    ) : CheckoutState()
}
