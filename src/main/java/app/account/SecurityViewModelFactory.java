/*
 * Builds a SecurityViewModel from ten providers. Nine are handed to the constructor, and the
 * CoroutinesDispatcherProvider slot is fixed to the holder's INSTANCE. Each get() resolves them
 * left to right in the view model's argument order and returns a new instance.
 */
package app.account;

import analytics.FirebaseAnalyticsUtil;
import app.config.ErrorLogger;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.LocaleModule_ProvidesClockProviderFactory;
import app.device.DeviceInfoProvider;
import app.allevex.ServiceProviderSwitch;
import app.remoteconfig.RemoteConfigHelper;
import com.alvolio.util.AccountManager;
import com.alvolio.util.PasswordUtils;
import com.alvolio.util.ResourceUtil;

public final class SecurityViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AccountManager> utilProvider;
    public final javax.inject.Provider<FirebaseAnalyticsUtil> cacheProvider;
    public final javax.inject.Provider<AccountRepository> sessionProvider;
    public final javax.inject.Provider<DeviceInfoProvider> cartProvider;
    public final javax.inject.Provider<AccountAnalytics> screenProvider;
    public final javax.inject.Provider<ErrorLogger> prefsProvider;
    public final javax.inject.Provider<PasswordUtils> formatProvider;
    public final javax.inject.Provider<ResourceUtil> localeProvider;
    public final javax.inject.Provider<CoroutinesDispatcherProvider> clockProvider;
    public final javax.inject.Provider<RemoteConfigHelper> zoneProvider;

    /**
     * Parameters match get()'s order except for the eighth argument, the
     * CoroutinesDispatcherProvider, which has no parameter. So the ServiceProviderSwitch, eighth
     * here, feeds the ninth argument, a DeviceInfoProvider, and scopedProvider3 the tenth.
     */
    public SecurityViewModelFactory(javax.inject.Provider serviceProvider, dagger.internal.Provider scopedProvider, javax.inject.Provider serviceProvider2, javax.inject.Provider serviceProvider3, dagger.internal.Provider scopedProvider2, javax.inject.Provider serviceProvider4, javax.inject.Provider serviceProvider5, ServiceProviderSwitch serviceProviderSwitch, dagger.internal.Provider scopedProvider3) {
        this.localeProvider = serviceProvider;
        this.utilProvider = scopedProvider;
        this.sessionProvider = serviceProvider2;
        this.formatProvider = serviceProvider3;
        this.cacheProvider = scopedProvider2;
        this.prefsProvider = serviceProvider4;
        this.screenProvider = serviceProvider5;
        // Always the holder's single INSTANCE, so every SecurityViewModel built here receives the
        // same provider object for this slot.
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
        this.cartProvider = serviceProviderSwitch;
        this.zoneProvider = scopedProvider3;
    }

    @Override
    public final Object get() {
        // A provider of the wrong type is only caught here, as ClassCastException, because the
        // constructor took raw providers.
        return new SecurityViewModel(this.localeProvider.get(), this.utilProvider.get(), this.sessionProvider.get(), this.formatProvider.get(), this.cacheProvider.get(), this.prefsProvider.get(), this.screenProvider.get(), this.clockProvider.get(), this.cartProvider.get(), this.zoneProvider.get());
    }
}
