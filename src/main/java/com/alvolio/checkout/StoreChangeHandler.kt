/*
 * Confirms the store change in the view model, then finishes the activity; the click argument is
 * ignored.
 */
package com.alvolio.checkout

internal class StoreChangeHandler(
    private val activity: CheckoutActivity,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        activity.checkoutViewModel.onChangeStoreConfirmed()
        activity.finish()
    }
}
