/*
 * Dagger factory that stores five providers and builds a new AgreementTextProvider from their
 * current values each time get() is called.
 */
package com.alvolio.util;

import analytics.FirebaseAnalyticsUtil;
import app.country.CountryConfig;
import app.prefs.PreferenceStore;
import app.remoteconfig.RemoteConfigHelper;

public final class AgreementTextProviderFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<CountryConfig> countryConfigProvider;
    public final javax.inject.Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider;
    public final javax.inject.Provider<PreferenceStore> sharedPreferencesHelperProvider;

    public final javax.inject.Provider<RemoteConfigHelper> remoteConfigHelperProvider;

    public final javax.inject.Provider<ResourceUtil> resourceUtilProvider;


    /**
     * The parameters are raw Provider types, so the type each one supplies is not checked where
     * the factory is built. Their order is resource util, preferences, country config, remote
     * config and analytics, which is the same order get() passes on.
     */
    public AgreementTextProviderFactory(javax.inject.Provider provider, javax.inject.Provider provider1, javax.inject.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4) {
        this.resourceUtilProvider = provider;
        this.sharedPreferencesHelperProvider = provider1;
        this.countryConfigProvider = provider2;
        this.remoteConfigHelperProvider = provider3;
        this.firebaseAnalyticsUtilProvider = provider4;
    }

    @Override
    public final Object get() {
        return new AgreementTextProvider(this.resourceUtilProvider.get(), this.sharedPreferencesHelperProvider.get(), this.countryConfigProvider.get(), this.remoteConfigHelperProvider.get(), this.firebaseAnalyticsUtilProvider.get());
    }
}
