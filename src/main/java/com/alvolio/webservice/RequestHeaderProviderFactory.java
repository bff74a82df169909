/*
 * Dagger factory that assembles a RequestHeaderProvider from seven dependencies: a clock, build
 * and device info, a locale manager, build config, preferences and remote config. create() and the
 * constructor only store the providers. get() resolves each provider and forwards the values to
 * newInstance(), the one place here that calls the RequestHeaderProvider constructor. The
 * constructor, create(), newInstance() and that constructor call all take their arguments in the
 * same order, so a new dependency has to be added at the same position in each of them.
 */
package com.alvolio.webservice;

import com.alvolio.util.TimeProvider;

import app.device.DeviceInfoProvider;
import app.factory.LocaleManager;
import app.prefs.PreferenceStore;
import app.remoteconfig.RemoteConfigHelper;
import app.config.ConfigStub;
import app.config.DeviceInfo;

public final class RequestHeaderProviderFactory implements dagger.internal.Factory<RequestHeaderProvider> {

    private final javax.inject.Provider<ConfigStub> buildConfigWrapperProvider;
    private final javax.inject.Provider<DeviceInfo> buildWrapperProvider;
    private final javax.inject.Provider<TimeProvider> clockProvider;
    private final javax.inject.Provider<DeviceInfoProvider> deviceHelperProvider;
    private final javax.inject.Provider<LocaleManager> localeManagerProvider;
    private final javax.inject.Provider<RemoteConfigHelper> remoteConfigHelperProvider;
    private final javax.inject.Provider<PreferenceStore> sharedPreferencesHelperProvider;

    /**
     * Keeps each provider without calling it, so no dependency is created until get() runs.
     */
    public RequestHeaderProviderFactory(javax.inject.Provider<TimeProvider> clockProvider, javax.inject.Provider<DeviceInfo> buildWrapperProvider,
                         javax.inject.Provider<DeviceInfoProvider> deviceHelperProvider, javax.inject.Provider<LocaleManager> localeManagerProvider,
                         javax.inject.Provider<ConfigStub> buildConfigWrapperProvider, javax.inject.Provider<PreferenceStore> sharedPreferencesHelperProvider,
                         javax.inject.Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
        this.clockProvider = clockProvider;
        this.buildWrapperProvider = buildWrapperProvider;
        this.deviceHelperProvider = deviceHelperProvider;
        this.localeManagerProvider = localeManagerProvider;
        this.buildConfigWrapperProvider = buildConfigWrapperProvider;
        this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
        this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    }

    @Override
    public RequestHeaderProvider get() {
        // Resolves all seven providers on every call, in the listed order, and returns a new
        // RequestHeaderProvider built from the results.
        return newInstance(clockProvider.get(), buildWrapperProvider.get(), deviceHelperProvider.get(),
                localeManagerProvider.get(), buildConfigWrapperProvider.get(), sharedPreferencesHelperProvider.get(),
                remoteConfigHelperProvider.get());
    }

    /**
     * Static alternative to the constructor, with the same parameter order; it does nothing beyond
     * calling the constructor.
     */
    public static RequestHeaderProviderFactory create(javax.inject.Provider<TimeProvider> clockProvider, javax.inject.Provider<DeviceInfo> buildWrapperProvider,
                                       javax.inject.Provider<DeviceInfoProvider> deviceHelperProvider, javax.inject.Provider<LocaleManager> localeManagerProvider,
                                       javax.inject.Provider<ConfigStub> buildConfigWrapperProvider,
                                       javax.inject.Provider<PreferenceStore> sharedPreferencesHelperProvider, javax.inject.Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
        return new RequestHeaderProviderFactory(clockProvider, buildWrapperProvider, deviceHelperProvider, localeManagerProvider,
                buildConfigWrapperProvider, sharedPreferencesHelperProvider, remoteConfigHelperProvider);
    }

    /**
     * Builds a RequestHeaderProvider directly from ready values without providers, so code that
     * already holds the dependencies goes through the same construction path as get().
     */
    public static RequestHeaderProvider newInstance(TimeProvider clock, DeviceInfo buildWrapper,
                                                         DeviceInfoProvider deviceHelper, LocaleManager localeManager,
                                                         ConfigStub buildConfigWrapper, PreferenceStore sharedPreferencesHelper, RemoteConfigHelper remoteConfigHelper) {
        return new RequestHeaderProvider(clock, buildWrapper, deviceHelper, localeManager, buildConfigWrapper,
                sharedPreferencesHelper, remoteConfigHelper);
    }
}
