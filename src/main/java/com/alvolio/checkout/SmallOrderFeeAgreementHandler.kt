/*
 * Click callback that copies the activity's small-error-dialog flag into both the fee agreement
 * and the cart's upsell-shown flag; the button argument is ignored.
 */
package com.alvolio.checkout

internal class SmallOrderFeeAgreementHandler(
    private val activity: CheckoutActivity,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        activity.checkoutViewModel.hasAgreedToSmallOrderFee = activity.hasShownSmallErrorDialog
        activity.checkoutViewModel.cart.isUpsellShown = activity.hasShownSmallErrorDialog
    }
}
