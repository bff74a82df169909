/*
 * Dagger factory that builds an ApiCallManager from an Android Context, a Gson instance, an error
 * logger, FirebaseAppCheck, a coroutine dispatcher provider, remote config and analytics. The
 * constructor and create() only store the seven providers. get() resolves them and hands the
 * values to newInstance(), which calls the ApiCallManager constructor. The error logger comes
 * third and FirebaseAppCheck fourth in every parameter list here, unlike in the field
 * declarations, so arguments must be passed in parameter order rather than field order.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.google.gson.Gson;

import analytics.FirebaseAnalyticsUtil;
import app.delivery.CoroutinesDispatcherProvider;
import app.remoteconfig.RemoteConfigHelper;
import app.config.ErrorLogger;

public final class ServiceFactory implements dagger.internal.Factory<ApiCallManager> {

    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<com.google.firebase.appcheck.FirebaseAppCheck> firebaseAppCheckProvider;
    private final javax.inject.Provider<ErrorLogger> crashlyticsWrapperProvider;
    private final javax.inject.Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider;
    private final javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider;
    private final javax.inject.Provider<RemoteConfigHelper> firebaseRemoteConfigHelperProvider;

    /**
     * Stores the providers without resolving them, so nothing is looked up until get() is called.
     */
    public ServiceFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider,
                          javax.inject.Provider<ErrorLogger> crashlyticsWrapperProvider, javax.inject.Provider<com.google.firebase.appcheck.FirebaseAppCheck> firebaseAppCheckProvider,
                          javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider, javax.inject.Provider<RemoteConfigHelper> firebaseRemoteConfigHelperProvider, javax.inject.Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
        this.firebaseAppCheckProvider = firebaseAppCheckProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.firebaseRemoteConfigHelperProvider = firebaseRemoteConfigHelperProvider;
        this.firebaseAnalyticsUtilProvider = firebaseAnalyticsUtilProvider;
    }

    @Override
    public ApiCallManager get() {
        // Each call resolves all seven providers again and returns a new ApiCallManager, passing
        // the values in the positions that newInstance() declares.
        return newInstance(contextProvider.get(), gsonProvider.get(), crashlyticsWrapperProvider.get(),
                firebaseAppCheckProvider.get(), dispatcherProvider.get(), firebaseRemoteConfigHelperProvider.get(),
                firebaseAnalyticsUtilProvider.get());
    }

    /**
     * Static wrapper around the constructor, with the same parameter order.
     */
    public static ServiceFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider,
                                        javax.inject.Provider<ErrorLogger> crashlyticsWrapperProvider, javax.inject.Provider<com.google.firebase.appcheck.FirebaseAppCheck> firebaseAppCheckProvider,
                                        javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider, javax.inject.Provider<RemoteConfigHelper> firebaseRemoteConfigHelperProvider, javax.inject.Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider) {
        return new ServiceFactory(contextProvider, gsonProvider, crashlyticsWrapperProvider, firebaseAppCheckProvider,
                dispatcherProvider, firebaseRemoteConfigHelperProvider, firebaseAnalyticsUtilProvider);
    }

    /**
     * Takes values that are already resolved, so code holding the dependencies can build an
     * ApiCallManager the same way get() does without wrapping them in providers.
     */
    public static ApiCallManager newInstance(Context context, Gson gson, ErrorLogger crashlyticsWrapper,
                                             com.google.firebase.appcheck.FirebaseAppCheck firebaseAppCheck, CoroutinesDispatcherProvider dispatcher, RemoteConfigHelper firebaseRemoteConfigHelper, FirebaseAnalyticsUtil firebaseAnalyticsUtil) {
        return new ApiCallManager(context, gson, crashlyticsWrapper, firebaseAppCheck,
                dispatcher, firebaseRemoteConfigHelper, firebaseAnalyticsUtil);
    }
}
