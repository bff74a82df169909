/*
 * Runs when a saved card's deletion is confirmed. It records the token to delete on the fragment's
 * view model, logs a checkout or account event depending on autoSelectFirst, and then launches the
 * delete coroutine. The Int argument is not used.
 */
package app.creditcard

import com.alvolio.webservice.json.PaymentToken

class DeleteCardAction(
    private val paymentFragment: PaymentMethodsFragment,
    private val tokenToDelete: PaymentToken
) : Function1<Int, Unit> {
    override operator fun invoke(which: Int) {
        val vm = paymentFragment.viewModel
        vm.paymentTokenToDelete = tokenToDelete

        // In checkout mode, the deletion is flagged when the selected token and the deleted one
        // have the same isCardSelected value.
        if (vm.autoSelectFirst && vm.selectedToken?.isCardSelected == tokenToDelete.isCardSelected) {
            vm.cardDeleted = true
        }

        val analytics = vm.paymentTokenAnalytics
        if (vm.autoSelectFirst) {
            analytics.firebaseAnalyticsUtil.logEvent("tap_PAYMTH_CHK_DeleteCard")
        } else {
            analytics.firebaseAnalyticsUtil.logEvent("tap_PAYMTH_ACCT_DeleteCard")
        }

        vm.launchDataLoad { DeleteSavedPaymentTokenCoroutine(vm)() }
    }
}
