package app.di

import app.cart.CartState
import dagger.internal.Factory

/**
 * Hands out the process-wide CartState; the generated factories take it as their CartState provider.
 */
class ViewModelModule : Factory<CartState> {
    override fun get(): CartState = CartState
}
