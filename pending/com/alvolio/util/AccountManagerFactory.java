package com.alvolio.util;

import android.content.Context;

import androidx.biometric.BiometricManager;

import analytics.FirebaseAnalyticsUtil;
import app.prefs.PreferenceStore;
import app.rewards.CardsDependencies;
import app.config.ErrorLogger;
import app.config.SiftDataChecker;

public final class AccountManagerFactory implements td.d {
    public final cf.a_2<ErrorLogger> errorLoggerProvider;
    public final cf.a_2<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider;
    public final cf.a_2<PreferenceStore> preferenceStoreProvider;
    public final cf.a_2<BiometricManager> biometricManagerProvider;
    public final cf.a_2<SiftDataChecker> siftDataCheckerProvider;
    public final cf.a_2<CardsDependencies> cardsDependenciesProvider;
    public final cf.a_2<Context> contextProvider;

    public AccountManagerFactory(cf.a_2<Context> contextProvider, cf.a_2<SiftDataChecker> siftDataCheckerProvider, cf.a_2<CardsDependencies> cardsDependenciesProvider, cf.a_2<BiometricManager> biometricManagerProvider, cf.a_2<ErrorLogger> errorLoggerProvider, cf.a_2<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider, cf.a_2<PreferenceStore> preferenceStoreProvider) {
        this.contextProvider = contextProvider;
        this.siftDataCheckerProvider = siftDataCheckerProvider;
        this.cardsDependenciesProvider = cardsDependenciesProvider;
        this.biometricManagerProvider = biometricManagerProvider;
        this.errorLoggerProvider = errorLoggerProvider;
        this.firebaseAnalyticsUtilProvider = firebaseAnalyticsUtilProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;

    }

    @Override
    public final Object get() {
        // The cards dependencies are handed over as the provider itself, not its value.
        return new AccountManager(this.contextProvider.get(), this.siftDataCheckerProvider.get(), this.cardsDependenciesProvider, this.biometricManagerProvider.get(), this.errorLoggerProvider.get(), this.firebaseAnalyticsUtilProvider.get(), this.preferenceStoreProvider.get());
    }
}
