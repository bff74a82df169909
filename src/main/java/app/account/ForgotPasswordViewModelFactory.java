/*
 * Builds a ForgotPasswordViewModel from eight providers. Seven are handed to the constructor, and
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
import com.alvolio.util.PasswordUtils;
import com.alvolio.util.ResourceUtil;

public final class ForgotPasswordViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<CoroutinesDispatcherProvider> clockProvider;
    public final javax.inject.Provider<RemoteConfigHelper> zoneProvider;
    public final javax.inject.Provider<DeviceInfoProvider> cartProvider;
    public final javax.inject.Provider<ResourceUtil> localeProvider;
    public final javax.inject.Provider<PasswordUtils> formatProvider;
    public final javax.inject.Provider<FirebaseAnalyticsUtil> storeProvider;
    public final javax.inject.Provider<AccountAnalytics> stateProvider;
    public final javax.inject.Provider<AccountRepository> sessionProvider;

    /**
     * Parameters follow get()'s order except for the seventh argument, the
     * CoroutinesDispatcherProvider, which has no parameter. The last parameter, scopedProvider2,
     * supplies the RemoteConfigHelper passed eighth.
     */
    public ForgotPasswordViewModelFactory(javax.inject.Provider serviceProvider, javax.inject.Provider serviceProvider2, javax.inject.Provider serviceProvider3, dagger.internal.Provider scopedProvider, javax.inject.Provider serviceProvider4, ServiceProviderSwitch serviceProviderSwitch, dagger.internal.Provider scopedProvider2) {
        this.localeProvider = serviceProvider;
        this.sessionProvider = serviceProvider2;
        this.formatProvider = serviceProvider3;
        this.storeProvider = scopedProvider;
        this.stateProvider = serviceProvider4;
        this.cartProvider = serviceProviderSwitch;
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
        this.zoneProvider = scopedProvider2;
    }

    @Override
    public final Object get() {
        // A provider wired with the wrong type fails here with ClassCastException rather than in
        // the constructor, since the providers were stored through unchecked conversion.
        return new ForgotPasswordViewModel(this.localeProvider.get(), this.sessionProvider.get(), this.formatProvider.get(), this.storeProvider.get(), this.stateProvider.get(), this.cartProvider.get(), this.clockProvider.get(), this.zoneProvider.get());
    }
}
