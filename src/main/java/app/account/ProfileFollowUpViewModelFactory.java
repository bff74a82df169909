/*
 * Builds a ProfileFollowUpViewModel from ten providers. Nine arrive through the constructor,
 * including an AccountAnalyticsSwitchingFactory for the AccountAnalytics slot and a SwitchProvider
 * for the RequestFactory slot. The CoroutinesDispatcherProvider slot is fixed to the holder's
 * INSTANCE. Each get() resolves all ten and returns a new view model.
 */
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

public final class ProfileFollowUpViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AccountRepository> sessionProvider;
    public final javax.inject.Provider<AccountAnalytics> stateProvider;
    public final javax.inject.Provider<AccountManager> utilProvider;
    public final javax.inject.Provider<FirebaseAnalyticsUtil> storeProvider;
    public final javax.inject.Provider<RequestFactory> feedProvider;
    public final javax.inject.Provider<DeviceInfoProvider> cartProvider;
    public final javax.inject.Provider<CoroutinesDispatcherProvider> clockProvider;
    public final javax.inject.Provider<ResourceUtil> localeProvider;
    public final javax.inject.Provider<RemoteConfigHelper> zoneProvider;
    public final javax.inject.Provider<SpannableFormatter> prefsProvider;

    /**
     * Parameters follow get()'s argument order one for one. The CoroutinesDispatcherProvider,
     * passed last, is the only argument with no parameter.
     */
    public ProfileFollowUpViewModelFactory(dagger.internal.Provider scopedProvider, javax.inject.Provider serviceProvider, javax.inject.Provider serviceProvider2, javax.inject.Provider serviceProvider3, dagger.internal.Provider scopedProvider2, AccountAnalyticsSwitchingFactory accountAnalyticsSwitchingFactory, dagger.internal.Provider scopedProvider3, SwitchProvider switchProvider, ServiceProviderSwitch serviceProviderSwitch) {
        this.utilProvider = scopedProvider;
        this.sessionProvider = serviceProvider;
        this.localeProvider = serviceProvider2;
        this.prefsProvider = serviceProvider3;
        this.storeProvider = scopedProvider2;
        // An AccountAnalyticsSwitchingFactory yields an AccountAnalytics only when its kind is 0;
        // other kinds build a PreferencesBuildConfig.
        this.stateProvider = accountAnalyticsSwitchingFactory;
        this.zoneProvider = scopedProvider3;
        this.feedProvider = switchProvider;
        this.cartProvider = serviceProviderSwitch;
        // No parameter feeds this slot; it is always the holder's INSTANCE.
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        // The argument order must match ProfileFollowUpViewModel's constructor, starting with the
        // account manager.
        return new ProfileFollowUpViewModel(this.utilProvider.get(), this.sessionProvider.get(), this.localeProvider.get(), this.prefsProvider.get(), this.storeProvider.get(), this.stateProvider.get(), this.zoneProvider.get(), this.feedProvider.get(), this.cartProvider.get(), this.clockProvider.get());
    }
}
