/*
 * Reacts to the result of saving a card on the add-card screen, and a false value does nothing. On
 * true it leaves the screen unless the card was added from checkout. It then either makes the new
 * token the cart's payment or, for a signed-in non-guest account, reloads the saved tokens. It
 * reads and writes shared state on the host activity's view model, so the host must be a
 * PaymentActivity or the casts throw.
 */
package app.creditcard

import com.alvolio.payment.PaymentActivity
import com.alvolio.util.ConsumableEvent

class CardSavedObserver(
    private val fragment: AddCardFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(saved: Boolean) {
        if (saved) {
            if (!fragment.addingFromCheckout) {
                (fragment.activity as PaymentActivity).onBackPressed()
            }
            val paymentActivity = fragment.activity as PaymentActivity
            val paymentToken = fragment.paymentTokenizationViewModel.paymentToken

            // When autoSelectFirst is set, the new token becomes the cart's payment in place of
            // the in-store and Google Pay choices.
            if (paymentActivity.viewModel.autoSelectFirst) {
                with(paymentActivity.viewModel) {
                    // Both flags are cleared first because the cart fields and stored preferences
                    // below copy them, so all four end up false.
                    saveCardSelected = false
                    defaultCardSelected = false
                    cart.paymentToken = paymentToken
                    cart.isInStorePayment = saveCardSelected
                    cart.isGooglePay = defaultCardSelected
                    sharedPreferencesHelper.putBoolean("gpayEnabled", defaultCardSelected)
                    sharedPreferencesHelper.putBoolean("inStorePaymentSelected", saveCardSelected)
                    // Only a blank customer name is filled, and an existing one is kept.
                    if (cart.customerName.isNullOrEmpty()) {
                        cart.customerName =
                            googlePayCheckout.nameFormatter.formatFullName(account?.firstName, account?.lastName)
                    }
                    removeTokenData.value = ConsumableEvent(true)
                }
            } else {
                with(paymentActivity.viewModel) {
                    // Comparing with false means a null account also skips the reload.
                    if (account?.isGuestUser == false) {
                        launchDataLoad { getPaymentTokensCoroutine() }
                    }
                }
            }
        }
    }
}
