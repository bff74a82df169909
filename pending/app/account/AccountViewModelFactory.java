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

public final class AccountViewModelFactory implements td.d {
    public final cf.a_2<FirebaseAnalyticsUtil> storeProvider;
    public final cf.a_2<PreferenceStore> repositoryProvider;
    public final cf.a_2<DeviceInfoProvider> cartProvider;
    public final cf.a_2<AccountManager> utilProvider;
    public final cf.a_2<CoroutinesDispatcherProvider> clockProvider;
    public final cf.a_2<RemoteConfigHelper> zoneProvider;
    public final cf.a_2<AmexEnabledChecker> orderProvider;
    public final cf.a_2<ResourceUtil> localeProvider;

    /**
     * The parameters are raw, so a provider assigned to the wrong field compiles. It fails with
     * ClassCastException only on get().
     */
    public AccountViewModelFactory(td.b_2 scopedProvider, cf.a_2 serviceProvider, td.b_2 scopedProvider2, cf.a_2 serviceProvider3, cf.a_2 serviceProvider4, ServiceProviderSwitch serviceProviderSwitch, td.b_2 scopedProvider3) {
        this.storeProvider = scopedProvider;
        this.repositoryProvider = serviceProvider;
        this.utilProvider = scopedProvider2;
        this.localeProvider = serviceProvider3;
        this.orderProvider = serviceProvider4;
        // The clock comes from the shared fixed instance, so seven parameters fill eight fields.
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
        this.cartProvider = serviceProviderSwitch;
        this.zoneProvider = scopedProvider3;
    }

    @Override
    public final Object get() {
        // The argument order must match AccountViewModel's constructor in this package.
        return new AccountViewModel(this.storeProvider.get(), this.repositoryProvider.get(), this.utilProvider.get(), this.localeProvider.get(), this.orderProvider.get(), this.clockProvider.get(), this.cartProvider.get(), this.zoneProvider.get());
    }
}
