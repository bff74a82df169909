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
            val paymentToken = fragment.paymentTokenizationViewModel.getPaymentToken()

            if (paymentActivity.viewModel.autoSelectFirst) {
                with(paymentActivity.viewModel) {
                    inStorePaymentSelected = false
                    gpayEnabled = false
                    cartState.paymentToken = paymentToken
                    cartState.inStorePaymentSelected = inStorePaymentSelected
                    cartState.gpayEnabled = gpayEnabled
                    sharedPreferencesHelper.putBoolean("gpayEnabled", gpayEnabled)
                    sharedPreferencesHelper.putBoolean("inStorePaymentSelected", inStorePaymentSelected)
                    if (cartState.customerName.isNullOrEmpty()) {
                        cartState.customerName =
                            userNameHelper.getFullName(account?.firstName, account?.lastName)
                    }
                    removeTokenData.value = ConsumableEvent(true)
                }
            } else {
                with(paymentActivity.viewModel) {
                    if (account?.isGuestUser() == false) {
                        launchDataLoad { getPaymentTokensCoroutine() }
                    }
                }
            }
        }
    }
}
