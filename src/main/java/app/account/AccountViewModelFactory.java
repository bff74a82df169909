/*
 * Builds the AccountViewModel of package app.account from eight providers; no import names another
 * class of that name. Seven providers are handed to the constructor, and the
 * CoroutinesDispatcherProvider slot is fixed to the holder's INSTANCE. Each get() resolves them in
 * the view model's argument order and returns a new instance.
 */
package app.account;

import analytics.FirebaseAnalyticsUtil;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.LocaleModule_ProvidesClockProviderFactory;
import app.device.AmexEnabledChecker;
import app.device.DeviceInfoProvider;
import app.allevex.ServiceProviderSwitch;
import app.prefs.PreferenceStore;
import app.remoteconfig.RemoteConfigHelper;
import com.alvolio.util.AccountManager;
import com.alvolio.util.ResourceUtil;

public final class AccountViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<FirebaseAnalyticsUtil> storeProvider;
    public final javax.inject.Provider<PreferenceStore> repositoryProvider;
    public final javax.inject.Provider<DeviceInfoProvider> cartProvider;
    public final javax.inject.Provider<AccountManager> utilProvider;
    public final javax.inject.Provider<CoroutinesDispatcherProvider> clockProvider;
    public final javax.inject.Provider<RemoteConfigHelper> zoneProvider;
    public final javax.inject.Provider<AmexEnabledChecker> orderProvider;
    public final javax.inject.Provider<ResourceUtil> localeProvider;

    /**
     * Parameter order matches get()'s argument order, except that the sixth argument, the
     * CoroutinesDispatcherProvider, has no parameter. The ServiceProviderSwitch and
     * scopedProvider3 therefore feed the seventh and eighth arguments.
     */
    public AccountViewModelFactory(dagger.internal.Provider scopedProvider, javax.inject.Provider serviceProvider, dagger.internal.Provider scopedProvider2, javax.inject.Provider serviceProvider3, javax.inject.Provider serviceProvider4, ServiceProviderSwitch serviceProviderSwitch, dagger.internal.Provider scopedProvider3) {
        this.storeProvider = scopedProvider;
        this.repositoryProvider = serviceProvider;
        this.utilProvider = scopedProvider2;
        this.localeProvider = serviceProvider3;
        this.orderProvider = serviceProvider4;
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
        this.cartProvider = serviceProviderSwitch;
        this.zoneProvider = scopedProvider3;
    }

    @Override
    public final Object get() {
        // Left-to-right evaluation means storeProvider is asked first and zoneProvider last. A
        // wrongly typed provider fails here with ClassCastException.
        return new AccountViewModel(this.storeProvider.get(), this.repositoryProvider.get(), this.utilProvider.get(), this.localeProvider.get(), this.orderProvider.get(), this.clockProvider.get(), this.cartProvider.get(), this.zoneProvider.get());
    }
}
