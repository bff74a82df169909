/*
 * Marks the cart view model as needing a refresh, then refetches cart totals; a null argument
 * throws.
 */
package app.cart

import com.alvolio.cart.CartFragment

class CartRefreshObserver(val fragment: CartFragment) : Function1<Number?, Unit> {
    override fun invoke(event: Number?) {
        event!!.toInt()
        this.fragment.viewModel.needsRefresh = true
        this.fragment.viewModel.fetchCartTotalPrices()
    }
}
