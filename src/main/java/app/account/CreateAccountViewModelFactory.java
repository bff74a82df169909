/*
 * Builds a CreateAccountViewModel from fifteen providers. Fourteen come through the constructor,
 * one of them a ProviderFactory cast to a provider for the LocaleManager slot. The
 * CoroutinesDispatcherProvider slot is fixed to the holder's INSTANCE. Every get() resolves all
 * fifteen in the view model's argument order and returns a new view model.
 */
package app.account;

import analytics.KochavaAnalytics;
import analytics.RepositoryFactory;
import app.config.ErrorLogger;
import app.config.SpannableFormatter;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.LocaleModule_ProvidesClockProviderFactory;
import app.device.DeviceInfoProvider;
import app.factory.LocaleManager;
import app.favoritemenu.ProviderFactory;
import app.allevex.ServiceProviderSwitch;
import app.prefs.PreferenceStore;
import app.remoteconfig.RemoteConfigHelper;
import com.alvolio.util.AccountManager;
import com.alvolio.util.AgreementTextProvider;
import com.alvolio.util.PasswordUtils;
import com.alvolio.util.ResourceUtil;

public final class CreateAccountViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AccountAnalytics> screenProvider;
    public final javax.inject.Provider<FirebaseAnalyticsHolder> stateProvider;
    public final javax.inject.Provider<PreferenceStore> repositoryProvider;
    public final javax.inject.Provider<AccountManager> utilProvider;
    public final javax.inject.Provider<SpannableFormatter> infoProvider;
    public final javax.inject.Provider<ErrorLogger> prefsProvider;
    public final javax.inject.Provider<PasswordUtils> formatProvider;
    public final javax.inject.Provider<LocaleManager> feedProvider;
    public final javax.inject.Provider<CoroutinesDispatcherProvider> clockProvider;
    public final javax.inject.Provider<KochavaAnalytics> storeProvider;
    public final javax.inject.Provider<DeviceInfoProvider> cartProvider;
    public final javax.inject.Provider<RemoteConfigHelper> zoneProvider;
    public final javax.inject.Provider<AgreementTextProvider> settingsProvider;
    public final javax.inject.Provider<ResourceUtil> localeProvider;
    public final javax.inject.Provider<AccountRepository> sessionProvider;

    /**
     * Parameters follow get()'s order up to the twelfth, serviceProviderSwitch. The thirteenth
     * argument, the CoroutinesDispatcherProvider, takes no parameter. So scopedProvider2 and
     * serviceProvider9 feed the fourteenth and fifteenth arguments, a RemoteConfigHelper and a
     * PreferenceStore.
     */
    public CreateAccountViewModelFactory(javax.inject.Provider serviceProvider, javax.inject.Provider serviceProvider2, javax.inject.Provider serviceProvider3, javax.inject.Provider serviceProvider4, dagger.internal.Provider scopedProvider, RepositoryFactory repositoryFactory, javax.inject.Provider serviceProvider5, javax.inject.Provider serviceProvider6, javax.inject.Provider serviceProvider7, javax.inject.Provider serviceProvider8, ProviderFactory providerFactory, ServiceProviderSwitch serviceProviderSwitch, dagger.internal.Provider scopedProvider2, javax.inject.Provider serviceProvider9) {
        this.sessionProvider = serviceProvider;
        this.settingsProvider = serviceProvider2;
        this.localeProvider = serviceProvider3;
        this.formatProvider = serviceProvider4;
        this.utilProvider = scopedProvider;
        // A RepositoryFactory fills the KochavaAnalytics slot. If it yields anything else, get()
        // fails with ClassCastException.
        this.storeProvider = repositoryFactory;
        this.prefsProvider = serviceProvider5;
        this.stateProvider = serviceProvider6;
        this.infoProvider = serviceProvider7;
        this.screenProvider = serviceProvider8;
        // If the ProviderFactory passed in does not implement javax.inject.Provider at runtime,
        // this cast throws ClassCastException and the factory is never built.
        this.feedProvider = (javax.inject.Provider) providerFactory;
        this.cartProvider = serviceProviderSwitch;
        // No parameter feeds this slot; it is always the holder's single INSTANCE.
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
        this.zoneProvider = scopedProvider2;
        this.repositoryProvider = serviceProvider9;
    }

    @Override
    public final Object get() {
        // Fifteen values are resolved left to right, sessionProvider first and repositoryProvider
        // last.
        return new CreateAccountViewModel(this.sessionProvider.get(), this.settingsProvider.get(), this.localeProvider.get(), this.formatProvider.get(), this.utilProvider.get(), this.storeProvider.get(), this.prefsProvider.get(), this.stateProvider.get(), this.infoProvider.get(), this.screenProvider.get(), this.feedProvider.get(), this.cartProvider.get(), this.clockProvider.get(), this.zoneProvider.get(), this.repositoryProvider.get());
    }
}
