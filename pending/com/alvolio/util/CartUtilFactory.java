package com.alvolio.util;

import cache.CartCacheData;
import app.cart.CartState;
import app.di.ViewModelModule;
import app.prefs.PreferenceStore;

public final class CartUtilFactory implements td.d {
    public final cf.a_2<CartState> cartStateProvider;
    public final cf.a_2<CartCacheData> cartCacheDataProvider;
    public final cf.a_2<PreferenceStore> preferenceStoreProvider;

    public CartUtilFactory(ViewModelModule appDataModule, cf.a_2 cartCacheDataProvider, cf.a_2 preferenceStoreProvider) {
        this.cartStateProvider = appDataModule;
        this.cartCacheDataProvider = cartCacheDataProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public final Object get() {
        return new CartCacheHelper(this.cartStateProvider.get(), this.cartCacheDataProvider.get(), this.preferenceStoreProvider.get());
    }
}
