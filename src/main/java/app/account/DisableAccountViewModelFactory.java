/*
 * Builds a DisableAccountViewModel from nine providers. Eight are passed to the constructor, and
 * the CoroutinesDispatcherProvider slot is fixed to the holder's INSTANCE. Each get() resolves
 * them in argument order and returns a new view model.
 */
package app.account;

import analytics.FirebaseAnalyticsUtil;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.LocaleModule_ProvidesClockProviderFactory;
import app.device.DeviceInfoProvider;
import app.allevex.ServiceProviderSwitch;
import app.remoteconfig.RemoteConfigHelper;
import com.alvolio.util.AccountManager;
import com.alvolio.util.PasswordUtils;
import com.alvolio.util.ResourceUtil;

public final class DisableAccountViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<FirebaseAnalyticsUtil> storeProvider;
    public final javax.inject.Provider<PasswordUtils> formatProvider;
    public final javax.inject.Provider<DeviceInfoProvider> cartProvider;
    public final javax.inject.Provider<AccountAnalytics> settingsProvider;
    public final javax.inject.Provider<CoroutinesDispatcherProvider> clockProvider;
    public final javax.inject.Provider<RemoteConfigHelper> zoneProvider;
    public final javax.inject.Provider<ResourceUtil> localeProvider;
    public final javax.inject.Provider<AccountRepository> sessionProvider;
    public final javax.inject.Provider<AccountManager> utilProvider;

    /**
     * Parameters follow get()'s order, skipping the seventh argument, the
     * CoroutinesDispatcherProvider. The last parameter, serviceProvider4, supplies the
     * AccountAnalytics that get() passes last, after the RemoteConfigHelper.
     */
    public DisableAccountViewModelFactory(javax.inject.Provider serviceProvider, javax.inject.Provider serviceProvider2, javax.inject.Provider serviceProvider3, dagger.internal.Provider scopedProvider, dagger.internal.Provider scopedProvider2, ServiceProviderSwitch serviceProviderSwitch, dagger.internal.Provider scopedProvider3, javax.inject.Provider serviceProvider4) {
        this.localeProvider = serviceProvider;
        this.sessionProvider = serviceProvider2;
        this.formatProvider = serviceProvider3;
        this.utilProvider = scopedProvider;
        this.storeProvider = scopedProvider2;
        this.cartProvider = serviceProviderSwitch;
        // This slot never comes from a caller; it is always the holder's INSTANCE.
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
        this.zoneProvider = scopedProvider3;
        this.settingsProvider = serviceProvider4;
    }

    @Override
    public final Object get() {
        // A provider wired with the wrong type fails here with ClassCastException, since all were
        // stored from raw providers.
        return new DisableAccountViewModel(this.localeProvider.get(), this.sessionProvider.get(), this.formatProvider.get(), this.utilProvider.get(), this.storeProvider.get(), this.cartProvider.get(), this.clockProvider.get(), this.zoneProvider.get(), this.settingsProvider.get());
    }
}
