/*
 * After a token update, shows the message as a toast, reloads the adapter with the view model's
 * current tokens, and leaves the screen when none remain. A null token list skips the refresh.
 */
package app.creditcard

import app.ui.helpers.showToast

internal class TokenUpdateObserver(
    private val fragment: PaymentMethodsFragment,
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        fragment.context?.showToast(0, message)
        fragment.viewModel.paymentTokens?.let { tokens ->
            fragment.paymentMethodsAdapter.paymentTokens = tokens
            fragment.paymentMethodsAdapter.notifyDataSetChanged()
            if (tokens.isEmpty()) fragment.activity?.onBackPressed()
        }
    }
}
