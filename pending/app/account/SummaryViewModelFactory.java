/*
 * Builds a SummaryViewModel from eleven providers. Ten arrive through the constructor and are
 * stored as fields. The CoroutinesDispatcherProvider slot is always filled from
 * LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE. Each get() call asks every
 * provider for one value and passes the values in the order SummaryViewModel's constructor takes
 * them. It returns a new view model on every call.
 */
package app.account;

import analytics.FirebaseAnalyticsUtil;
import app.config.ErrorLogger;
import app.config.PhoneNumberFilter;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.LocaleModule_ProvidesClockProviderFactory;
import app.device.DeviceInfoProvider;
import app.allevex.ServiceProviderSwitch;
import app.navigation.NavigationEvents;
import app.order.OrderRepository;
import app.prefs.PreferenceStore;
import app.remoteconfig.RemoteConfigHelper;
import com.alvolio.util.AccountManager;
import monthyearpicker.ServiceFactory;

public final class SummaryViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<FirebaseAnalyticsUtil> cacheProvider;
    public final javax.inject.Provider<NavigationEvents> accountProvider;
    public final javax.inject.Provider<RemoteConfigHelper> storeProvider;
    public final javax.inject.Provider<DeviceInfoProvider> menuProvider;
    public final javax.inject.Provider<ErrorLogger> prefsProvider;
    public final javax.inject.Provider<CoroutinesDispatcherProvider> clockProvider;
    public final javax.inject.Provider<PreferenceStore> repositoryProvider;
    public final javax.inject.Provider<OrderRepository> cartProvider;
    public final javax.inject.Provider<PhoneNumberFilter> phoneNumberFilterProvider;
    public final javax.inject.Provider<AccountManager> utilProvider;
    public final javax.inject.Provider<AnalyticsHolder> pageProvider;

    /**
     * Parameters arrive in a different order from the fields and from get(): the first feeds
     * utilProvider and the last feeds storeProvider. Because they are raw providers, a slot wired
     * with the wrong type is not caught here. It only fails later, as ClassCastException inside
     * get().
     */
    public SummaryViewModelFactory(dagger.internal.Provider scopedProvider, javax.inject.Provider serviceProvider, ServiceFactory serviceFactory, javax.inject.Provider serviceProvider2, dagger.internal.Provider scopedProvider2, javax.inject.Provider serviceProvider3, javax.inject.Provider serviceProvider4, javax.inject.Provider serviceProvider5, ServiceProviderSwitch serviceProviderSwitch, dagger.internal.Provider scopedProvider3) {
        this.utilProvider = scopedProvider;
        this.prefsProvider = serviceProvider;
        this.phoneNumberFilterProvider = serviceFactory;
        this.accountProvider = serviceProvider2;
        this.cacheProvider = scopedProvider2;
        this.pageProvider = serviceProvider3;
        this.cartProvider = serviceProvider4;
        this.repositoryProvider = serviceProvider5;
        // No parameter supplies this slot, so the provider is the holder's single INSTANCE
        // whatever the caller passes.
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
        this.menuProvider = serviceProviderSwitch;
        this.storeProvider = scopedProvider3;
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so utilProvider is asked first and storeProvider
        // last.
        return new SummaryViewModel(this.utilProvider.get(), this.prefsProvider.get(), this.phoneNumberFilterProvider.get(), this.accountProvider.get(), this.cacheProvider.get(), this.pageProvider.get(), this.cartProvider.get(), this.repositoryProvider.get(), this.clockProvider.get(), this.menuProvider.get(), this.storeProvider.get());
    }
}
