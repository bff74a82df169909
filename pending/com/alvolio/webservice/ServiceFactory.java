package com.alvolio.webservice;

import android.content.Context;

import com.google.gson.Gson;

import analytics.FirebaseAnalyticsUtil;
import app.delivery.CoroutinesDispatcherProvider;
import remoteconfig.RemoteConfigHelper;
import app.config.ErrorLogger;

public final class ServiceFactory implements td.d<ApiCallManager> {

    private final cf.a_2<Context> contextProvider;
    private final cf.a_2<Gson> gsonProvider;
    private final cf.a_2<b7.c> firebaseAppCheckProvider;
    private final cf.a_2<ErrorLogger> crashlyticsWrapperProvider;
    private final cf.a_2<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider;
    private final cf.a_2<CoroutinesDispatcherProvider> dispatcherProvider;
    private final cf.a_2<RemoteConfigHelper> firebaseRemoteConfigHelperProvider;

    public ServiceFactory(cf.a_2<Context> contextProvider, cf.a_2<Gson> gsonProvider,
                          cf.a_2<ErrorLogger> crashlyticsWrapperProvider, cf.a_2<b7.c> firebaseAppCheckProvider,
                          cf.a_2<CoroutinesDispatcherProvider> dispatcherProvider, cf.a_2<RemoteConfigHelper> firebaseRemoteConfigHelperProvider, cf.a_2<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider) {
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
        return newInstance(contextProvider.get(), gsonProvider.get(), crashlyticsWrapperProvider.get(),
                firebaseAppCheckProvider.get(), dispatcherProvider.get(), firebaseRemoteConfigHelperProvider.get(),
                firebaseAnalyticsUtilProvider.get());
    }

    public static ServiceFactory create(cf.a_2<Context> contextProvider, cf.a_2<Gson> gsonProvider,
                                        cf.a_2<ErrorLogger> crashlyticsWrapperProvider, cf.a_2<b7.c> firebaseAppCheckProvider,
                                        cf.a_2<CoroutinesDispatcherProvider> dispatcherProvider, cf.a_2<RemoteConfigHelper> firebaseRemoteConfigHelperProvider, cf.a_2<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider) {
        return new ServiceFactory(contextProvider, gsonProvider, crashlyticsWrapperProvider, firebaseAppCheckProvider,
                dispatcherProvider, firebaseRemoteConfigHelperProvider, firebaseAnalyticsUtilProvider);
    }

    public static ApiCallManager newInstance(Context context, Gson gson, ErrorLogger crashlyticsWrapper,
                                             b7.c firebaseAppCheck, CoroutinesDispatcherProvider dispatcher, RemoteConfigHelper firebaseRemoteConfigHelper, FirebaseAnalyticsUtil firebaseAnalyticsUtil) {
        return new ApiCallManager(context, gson, crashlyticsWrapper, firebaseAppCheck,
                dispatcher, firebaseRemoteConfigHelper, firebaseAnalyticsUtil);
    }
}
