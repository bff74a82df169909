/*
 * Switches the payment methods screen between the token list and an empty-state view. A null list
 * changes nothing.
 */
package app.creditcard

import androidx.core.view.isVisible
import app.ui.helpers.hideView
import app.ui.helpers.setBackgroundColorRes
import app.ui.helpers.showView
import com.alvolio.R
import com.alvolio.webservice.json.PaymentToken

// Observes tokens list to display
internal class TokenListObserver(
    private val fragment: PaymentMethodsFragment,
) : Function1<List<PaymentToken>?, Unit> {
    override fun invoke(tokens: List<PaymentToken>?) {
        tokens?.let { tokenList ->
            if (tokenList.isNotEmpty() || fragment.viewModel.autoSelectFirst) {
                fragment.paymentMethodsAdapter.paymentTokens = tokenList
                // The whole list is replaced, so every row is redrawn.
                fragment.paymentMethodsAdapter.notifyDataSetChanged()
                setBackgroundColorRes(R.color.white, fragment.binding.container)
                fragment.binding.contentGroup.hideView()
                fragment.binding.scrollView.showView()
            } else {
                setBackgroundColorRes(R.color.lce_dark_orange, fragment.binding.container)
                fragment.binding.contentGroup.showView()
                fragment.binding.scrollView.hideView()
                fragment.binding.headerText.isVisible = !fragment.viewModel.autoSelectFirst
            }
        }
    }
}
