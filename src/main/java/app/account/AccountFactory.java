/*
 * Builds the com.alvolio.account.AccountViewModel named by the import, from ten providers. Nine
 * come through the constructor, including a SwitchProvider for the RequestFactory slot and a
 * SwitchedProvider for the NavigationEvents slot. The CoroutinesDispatcherProvider slot is fixed
 * to the holder's INSTANCE. Each get() resolves all ten in constructor order and returns a new
 * view model.
 */
package app.account;

import analytics.FirebaseAnalyticsUtil;
import app.config.ErrorLogger;
import confirmorder.SwitchedProvider;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.LocaleModule_ProvidesClockProviderFactory;
import app.device.DeviceInfoProvider;
import app.allevex.ServiceProviderSwitch;
import app.navigation.NavigationEvents;
import app.remoteconfig.RemoteConfigHelper;
import com.alvolio.account.AccountViewModel;
import com.alvolio.util.AccountManager;
import com.alvolio.util.ResourceUtil;

public final class AccountFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ErrorLogger> prefsProvider;
    public final javax.inject.Provider<NavigationEvents> feedProvider;
    public final javax.inject.Provider<RequestFactory> stateProvider;
    public final javax.inject.Provider<RemoteConfigHelper> zoneProvider;
    public final javax.inject.Provider<DeviceInfoProvider> cartProvider;
    public final javax.inject.Provider<FirebaseAnalyticsUtil> storeProvider;
    public final javax.inject.Provider<CoroutinesDispatcherProvider> clockProvider;
    public final javax.inject.Provider<ResourceUtil> localeProvider;
    public final javax.inject.Provider<AccountManager> utilProvider;
    public final javax.inject.Provider<AccountRepository> sessionProvider;

    /**
     * Parameters follow the order in which get() passes them. The one exception is the eighth
     * argument, the CoroutinesDispatcherProvider, which takes no parameter. So the
     * ServiceProviderSwitch, eighth here, feeds the ninth argument, and scopedProvider3 feeds the
     * tenth.
     */
    public AccountFactory(javax.inject.Provider serviceProvider, SwitchProvider switchProvider, javax.inject.Provider serviceProvider2, dagger.internal.Provider scopedProvider, javax.inject.Provider serviceProvider3, SwitchedProvider switchedProvider, dagger.internal.Provider scopedProvider2, ServiceProviderSwitch serviceProviderSwitch, dagger.internal.Provider scopedProvider3) {
        this.sessionProvider = serviceProvider;
        this.stateProvider = switchProvider;
        this.localeProvider = serviceProvider2;
        this.utilProvider = scopedProvider;
        this.prefsProvider = serviceProvider3;
        this.feedProvider = switchedProvider;
        this.storeProvider = scopedProvider2;
        // Always the holder's single INSTANCE, so every view model built here receives the same
        // provider object for this slot.
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
        this.cartProvider = serviceProviderSwitch;
        this.zoneProvider = scopedProvider3;
    }

    @Override
    public final Object get() {
        // Providers are resolved left to right. One stored from a raw provider with the wrong type
        // fails here with ClassCastException.
        return new AccountViewModel(this.sessionProvider.get(), this.stateProvider.get(), this.localeProvider.get(), this.utilProvider.get(), this.prefsProvider.get(), this.feedProvider.get(), this.storeProvider.get(), this.clockProvider.get(), this.cartProvider.get(), this.zoneProvider.get());
    }
}
