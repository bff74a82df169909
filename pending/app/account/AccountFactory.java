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

/**
 * This builds the imported AccountViewModel from another package. Its arguments differ from the
 * view model that AccountViewModelFactory builds.
 */
public final class AccountFactory implements td.d {
    public final cf.a_2<ErrorLogger> prefsProvider;
    public final cf.a_2<NavigationEvents> feedProvider;
    public final cf.a_2<RequestFactory> stateProvider;
    public final cf.a_2<RemoteConfigHelper> zoneProvider;
    public final cf.a_2<DeviceInfoProvider> cartProvider;
    public final cf.a_2<FirebaseAnalyticsUtil> storeProvider;
    public final cf.a_2<CoroutinesDispatcherProvider> clockProvider;
    public final cf.a_2<ResourceUtil> localeProvider;
    public final cf.a_2<AccountManager> utilProvider;
    public final cf.a_2<AccountRepository> sessionProvider;

    /**
     * The parameters include switching providers and are raw, so a provider assigned to the wrong
     * field compiles. It fails with ClassCastException only when get() runs.
     */
    public AccountFactory(cf.a_2 serviceProvider, SwitchProvider switchProvider, cf.a_2 serviceProvider2, td.b_2 scopedProvider, cf.a_2 serviceProvider3, SwitchedProvider switchedProvider, td.b_2 scopedProvider2, ServiceProviderSwitch serviceProviderSwitch, td.b_2 scopedProvider3) {
        this.sessionProvider = serviceProvider;
        this.stateProvider = switchProvider;
        this.localeProvider = serviceProvider2;
        this.utilProvider = scopedProvider;
        this.prefsProvider = serviceProvider3;
        this.feedProvider = switchedProvider;
        this.storeProvider = scopedProvider2;
        // The clock is the shared fixed instance, so nine parameters fill ten fields.
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
        this.cartProvider = serviceProviderSwitch;
        this.zoneProvider = scopedProvider3;
    }

    @Override
    public final Object get() {
        // The argument order must match the imported view model's constructor, which starts with
        // the account repository provider.
        return new AccountViewModel(this.sessionProvider.get(), this.stateProvider.get(), this.localeProvider.get(), this.utilProvider.get(), this.prefsProvider.get(), this.feedProvider.get(), this.storeProvider.get(), this.clockProvider.get(), this.cartProvider.get(), this.zoneProvider.get());
    }
}
