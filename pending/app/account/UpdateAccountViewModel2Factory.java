package app.account;

import analytics.FirebaseAnalyticsUtil;
import app.config.SpannableFormatter;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.LocaleModule_ProvidesClockProviderFactory;
import app.device.DeviceInfoProvider;
import app.allevex.ServiceProviderSwitch;
import app.remoteconfig.RemoteConfigHelper;
import com.alvolio.util.AccountManager;
import com.alvolio.util.ResourceUtil;

public final class UpdateAccountViewModel2Factory implements td.d {
    public final cf.a_2<AccountRepository> sessionProvider;
    public final cf.a_2<AccountAnalytics> stateProvider;
    public final cf.a_2<AccountManager> utilProvider;
    public final cf.a_2<FirebaseAnalyticsUtil> storeProvider;
    public final cf.a_2<RequestFactory> feedProvider;
    public final cf.a_2<DeviceInfoProvider> cartProvider;
    public final cf.a_2<CoroutinesDispatcherProvider> clockProvider;
    public final cf.a_2<ResourceUtil> localeProvider;
    public final cf.a_2<RemoteConfigHelper> zoneProvider;
    public final cf.a_2<SpannableFormatter> prefsProvider;

    /**
     * The switching factory given here must be built with kind 0. Any other kind makes get()
     * return PreferencesBuildConfig, which fails with ClassCastException as AccountAnalytics.
     */
    public UpdateAccountViewModel2Factory(td.b_2 scopedProvider, cf.a_2 serviceProvider, cf.a_2 serviceProvider2, cf.a_2 serviceProvider3, td.b_2 scopedProvider2, AccountAnalyticsSwitchingFactory accountAnalyticsSwitchingFactory, td.b_2 scopedProvider3, SwitchProvider switchProvider, ServiceProviderSwitch serviceProviderSwitch) {
        this.utilProvider = scopedProvider;
        this.sessionProvider = serviceProvider;
        this.localeProvider = serviceProvider2;
        this.prefsProvider = serviceProvider3;
        this.storeProvider = scopedProvider2;
        this.stateProvider = accountAnalyticsSwitchingFactory;
        this.zoneProvider = scopedProvider3;
        this.feedProvider = switchProvider;
        this.cartProvider = serviceProviderSwitch;
        // The clock comes from the shared fixed instance, so nine parameters fill ten fields.
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        // The argument order must match UpdateAccountViewModel2's constructor, starting with the
        // account manager.
        return new UpdateAccountViewModel2(this.utilProvider.get(), this.sessionProvider.get(), this.localeProvider.get(), this.prefsProvider.get(), this.storeProvider.get(), this.stateProvider.get(), this.zoneProvider.get(), this.feedProvider.get(), this.cartProvider.get(), this.clockProvider.get());
    }
}
