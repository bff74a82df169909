package com.alvolio.util;

import analytics.FirebaseAnalyticsUtil;
import app.country.CountryConfig;
import app.di.CountryConfigOrClientProvider;
import app.prefs.PreferenceStore;
import remoteconfig.RemoteConfigHelper;

public final class AgreementTextProviderFactory implements td.d {

    public final cf.a_2<CountryConfig> countryConfigProvider;
    public final cf.a_2<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider;
    public final cf.a_2<PreferenceStore> sharedPreferencesHelperProvider;

    public final cf.a_2<RemoteConfigHelper> remoteConfigHelperProvider;

    public final cf.a_2<ResourceUtil> resourceUtilProvider;


    public AgreementTextProviderFactory(cf.a_2 provider, cf.a_2 provider1, CountryConfigOrClientProvider provider2, td.b_2 provider3, td.b_2 provider4) {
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
