/*
 * Dagger factory that builds a new CartCacheHelper from the cart state, the cart cache data and
 * the preference store each time get() is called.
 */
package com.alvolio.util;

import cache.CartCacheData;
import app.cart.CartState;
import app.di.ViewModelModule;
import app.prefs.PreferenceStore;

public final class CartUtilFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<CartState> cartStateProvider;
    public final javax.inject.Provider<CartCacheData> cartCacheDataProvider;
    public final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;

    /**
     * The ViewModelModule argument is stored as the cart state provider, so get() asks it for the
     * cart state; the other two arguments are raw providers.
     */
    public CartUtilFactory(ViewModelModule appDataModule, javax.inject.Provider cartCacheDataProvider, javax.inject.Provider preferenceStoreProvider) {
        this.cartStateProvider = appDataModule;
        this.cartCacheDataProvider = cartCacheDataProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public final Object get() {
        return new CartCacheHelper(this.cartStateProvider.get(), this.cartCacheDataProvider.get(), this.preferenceStoreProvider.get());
    }
}
