package com.alvolio.webservice;

import com.alvolio.util.TimeProvider;

import app.device.DeviceInfoProvider;
import app.factory.LocaleManager;
import app.prefs.PreferenceStore;
import remoteconfig.RemoteConfigHelper;
import app.config.ConfigStub;
import app.config.DeviceInfo;

public final class RequestHeaderProviderFactory implements td.d<RequestHeaderProvider> {

    private final cf.a_2<ConfigStub> buildConfigWrapperProvider;
    private final cf.a_2<DeviceInfo> buildWrapperProvider;
    private final cf.a_2<TimeProvider> clockProvider;
    private final cf.a_2<DeviceInfoProvider> deviceHelperProvider;
    private final cf.a_2<LocaleManager> localeManagerProvider;
    private final cf.a_2<RemoteConfigHelper> remoteConfigHelperProvider;
    private final cf.a_2<PreferenceStore> sharedPreferencesHelperProvider;

    public RequestHeaderProviderFactory(cf.a_2<TimeProvider> clockProvider, cf.a_2<DeviceInfo> buildWrapperProvider,
                         cf.a_2<DeviceInfoProvider> deviceHelperProvider, cf.a_2<LocaleManager> localeManagerProvider,
                         cf.a_2<ConfigStub> buildConfigWrapperProvider, cf.a_2<PreferenceStore> sharedPreferencesHelperProvider,
                         cf.a_2<RemoteConfigHelper> remoteConfigHelperProvider) {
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
        return newInstance(clockProvider.get(), buildWrapperProvider.get(), deviceHelperProvider.get(),
                localeManagerProvider.get(), buildConfigWrapperProvider.get(), sharedPreferencesHelperProvider.get(),
                remoteConfigHelperProvider.get());
    }

    public static RequestHeaderProviderFactory create(cf.a_2<TimeProvider> clockProvider, cf.a_2<DeviceInfo> buildWrapperProvider,
                                       cf.a_2<DeviceInfoProvider> deviceHelperProvider, cf.a_2<LocaleManager> localeManagerProvider,
                                       cf.a_2<ConfigStub> buildConfigWrapperProvider,
                                       cf.a_2<PreferenceStore> sharedPreferencesHelperProvider, cf.a_2<RemoteConfigHelper> remoteConfigHelperProvider) {
        return new RequestHeaderProviderFactory(clockProvider, buildWrapperProvider, deviceHelperProvider, localeManagerProvider,
                buildConfigWrapperProvider, sharedPreferencesHelperProvider, remoteConfigHelperProvider);
    }

    public static RequestHeaderProvider newInstance(TimeProvider clock, DeviceInfo buildWrapper,
                                                         DeviceInfoProvider deviceHelper, LocaleManager localeManager,
                                                         ConfigStub buildConfigWrapper, PreferenceStore sharedPreferencesHelper, RemoteConfigHelper remoteConfigHelper) {
        return new RequestHeaderProvider(clock, buildWrapper, deviceHelper, localeManager, buildConfigWrapper,
                sharedPreferencesHelper, remoteConfigHelper);
    }
}
