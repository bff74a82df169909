package app.account;

import analytics.FirebaseAnalyticsUtil;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.LocaleModule_ProvidesClockProviderFactory;
import app.device.DeviceInfoProvider;
import app.allevex.ServiceProviderSwitch;
import app.remoteconfig.RemoteConfigHelper;
import com.alvolio.util.PasswordUtils;
import com.alvolio.util.ResourceUtil;

public final class ForgotPasswordViewModelFactory implements td.d {
    public final cf.a_2<CoroutinesDispatcherProvider> clockProvider;
    public final cf.a_2<RemoteConfigHelper> zoneProvider;
    public final cf.a_2<DeviceInfoProvider> cartProvider;
    public final cf.a_2<ResourceUtil> localeProvider;
    public final cf.a_2<PasswordUtils> formatProvider;
    public final cf.a_2<FirebaseAnalyticsUtil> storeProvider;
    public final cf.a_2<AccountAnalytics> stateProvider;
    public final cf.a_2<AccountRepository> sessionProvider;

    /**
     * The parameters are raw, so a provider assigned to the wrong field still compiles. It fails
     * with ClassCastException only when get() runs.
     */
    public ForgotPasswordViewModelFactory(cf.a_2 serviceProvider, cf.a_2 serviceProvider2, cf.a_2 serviceProvider3, td.b_2 scopedProvider, cf.a_2 serviceProvider4, ServiceProviderSwitch serviceProviderSwitch, td.b_2 scopedProvider2) {
        this.localeProvider = serviceProvider;
        this.sessionProvider = serviceProvider2;
        this.formatProvider = serviceProvider3;
        this.storeProvider = scopedProvider;
        this.stateProvider = serviceProvider4;
        this.cartProvider = serviceProviderSwitch;
        // The clock is the shared fixed instance, so seven parameters fill eight fields.
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
        this.zoneProvider = scopedProvider2;
    }

    @Override
    public final Object get() {
        // The argument order must match ForgotPasswordViewModel's constructor, starting with the
        // resource provider.
        return new ForgotPasswordViewModel(this.localeProvider.get(), this.sessionProvider.get(), this.formatProvider.get(), this.storeProvider.get(), this.stateProvider.get(), this.cartProvider.get(), this.clockProvider.get(), this.zoneProvider.get());
    }
}
