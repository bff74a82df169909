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

public final class DisableAccountViewModelFactory implements td.d {
    public final cf.a_2<FirebaseAnalyticsUtil> storeProvider;
    public final cf.a_2<PasswordUtils> formatProvider;
    public final cf.a_2<DeviceInfoProvider> cartProvider;
    public final cf.a_2<AccountAnalytics> settingsProvider;
    public final cf.a_2<CoroutinesDispatcherProvider> clockProvider;
    public final cf.a_2<RemoteConfigHelper> zoneProvider;
    public final cf.a_2<ResourceUtil> localeProvider;
    public final cf.a_2<AccountRepository> sessionProvider;
    public final cf.a_2<AccountManager> utilProvider;

    /**
     * The parameters are raw, so a provider assigned to the wrong field compiles. It fails with
     * ClassCastException only on get().
     */
    public DisableAccountViewModelFactory(cf.a_2 serviceProvider, cf.a_2 serviceProvider2, cf.a_2 serviceProvider3, td.b_2 scopedProvider, td.b_2 scopedProvider2, ServiceProviderSwitch serviceProviderSwitch, td.b_2 scopedProvider3, cf.a_2 serviceProvider4) {
        this.localeProvider = serviceProvider;
        this.sessionProvider = serviceProvider2;
        this.formatProvider = serviceProvider3;
        this.utilProvider = scopedProvider;
        this.storeProvider = scopedProvider2;
        this.cartProvider = serviceProviderSwitch;
        // The clock is the shared fixed instance and never a constructor argument.
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
        this.zoneProvider = scopedProvider3;
        this.settingsProvider = serviceProvider4;
    }

    @Override
    public final Object get() {
        // The arguments follow DisableAccountViewModel's constructor order. The analytics provider
        // is passed last, though it is assigned from the last parameter too.
        return new DisableAccountViewModel(this.localeProvider.get(), this.sessionProvider.get(), this.formatProvider.get(), this.utilProvider.get(), this.storeProvider.get(), this.cartProvider.get(), this.clockProvider.get(), this.zoneProvider.get(), this.settingsProvider.get());
    }
}
