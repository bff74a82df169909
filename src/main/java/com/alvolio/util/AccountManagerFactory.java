/*
 * Dagger factory that holds one provider per AccountManager dependency and, on each get(),
 * resolves them and constructs a fresh AccountManager. The constructor takes the providers in a
 * different order from the field declarations. Callers must follow the constructor's parameter
 * order, which is also the order of the arguments handed to AccountManager.
 */
package com.alvolio.util;

import android.content.Context;

import androidx.biometric.BiometricManager;

import analytics.FirebaseAnalyticsUtil;
import app.prefs.PreferenceStore;
import app.rewards.CardsDependencies;
import app.config.ErrorLogger;
import app.config.SiftDataChecker;

public final class AccountManagerFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ErrorLogger> errorLoggerProvider;
    public final javax.inject.Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider;
    public final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;
    public final javax.inject.Provider<BiometricManager> biometricManagerProvider;
    public final javax.inject.Provider<SiftDataChecker> siftDataCheckerProvider;
    public final javax.inject.Provider<CardsDependencies> cardsDependenciesProvider;
    public final javax.inject.Provider<Context> contextProvider;

    /**
     * Each argument is stored unchanged and no provider is resolved here, so the dependencies are
     * looked up only when get() runs.
     */
    public AccountManagerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SiftDataChecker> siftDataCheckerProvider, javax.inject.Provider<CardsDependencies> cardsDependenciesProvider, javax.inject.Provider<BiometricManager> biometricManagerProvider, javax.inject.Provider<ErrorLogger> errorLoggerProvider, javax.inject.Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider, javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {
        this.contextProvider = contextProvider;
        this.siftDataCheckerProvider = siftDataCheckerProvider;
        this.cardsDependenciesProvider = cardsDependenciesProvider;
        this.biometricManagerProvider = biometricManagerProvider;
        this.errorLoggerProvider = errorLoggerProvider;
        this.firebaseAnalyticsUtilProvider = firebaseAnalyticsUtilProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;

    }

    /**
     * Resolves six of the providers on each call and returns the new AccountManager as an Object,
     * because the factory is declared without a type argument.
     */
    @Override
    public final Object get() {
        // The cards dependencies are handed over as the provider itself, not its value.
        return new AccountManager(this.contextProvider.get(), this.siftDataCheckerProvider.get(), this.cardsDependenciesProvider, this.biometricManagerProvider.get(), this.errorLoggerProvider.get(), this.firebaseAnalyticsUtilProvider.get(), this.preferenceStoreProvider.get());
    }
}
