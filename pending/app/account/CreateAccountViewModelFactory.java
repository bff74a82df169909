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

public final class CreateAccountViewModelFactory implements td.d {
    public final cf.a_2<AccountAnalytics> screenProvider;
    public final cf.a_2<FirebaseAnalyticsHolder> stateProvider;
    public final cf.a_2<PreferenceStore> repositoryProvider;
    public final cf.a_2<AccountManager> utilProvider;
    public final cf.a_2<SpannableFormatter> infoProvider;
    public final cf.a_2<ErrorLogger> prefsProvider;
    public final cf.a_2<PasswordUtils> formatProvider;
    public final cf.a_2<LocaleManager> feedProvider;
    public final cf.a_2<CoroutinesDispatcherProvider> clockProvider;
    public final cf.a_2<KochavaAnalytics> storeProvider;
    public final cf.a_2<DeviceInfoProvider> cartProvider;
    public final cf.a_2<RemoteConfigHelper> zoneProvider;
    public final cf.a_2<AgreementTextProvider> settingsProvider;
    public final cf.a_2<ResourceUtil> localeProvider;
    public final cf.a_2<AccountRepository> sessionProvider;

    /**
     * The parameters are raw, so a provider assigned to the wrong field still compiles. It fails
     * with ClassCastException only when get() builds the view model. Check each position against
     * CreateAccountViewModel's constructor.
     */
    public CreateAccountViewModelFactory(cf.a_2 serviceProvider, cf.a_2 serviceProvider2, cf.a_2 serviceProvider3, cf.a_2 serviceProvider4, td.b_2 scopedProvider, RepositoryFactory repositoryFactory, cf.a_2 serviceProvider5, cf.a_2 serviceProvider6, cf.a_2 serviceProvider7, cf.a_2 serviceProvider8, ProviderFactory providerFactory, ServiceProviderSwitch serviceProviderSwitch, td.b_2 scopedProvider2, cf.a_2 serviceProvider9) {
        this.sessionProvider = serviceProvider;
        this.settingsProvider = serviceProvider2;
        this.localeProvider = serviceProvider3;
        this.formatProvider = serviceProvider4;
        this.utilProvider = scopedProvider;
        this.storeProvider = repositoryFactory;
        this.prefsProvider = serviceProvider5;
        this.stateProvider = serviceProvider6;
        this.infoProvider = serviceProvider7;
        this.screenProvider = serviceProvider8;
        this.feedProvider = providerFactory;
        this.cartProvider = serviceProviderSwitch;
        // The clock is the shared fixed instance and not a parameter, so fourteen arguments fill
        // fifteen fields.
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
        this.zoneProvider = scopedProvider2;
        this.repositoryProvider = serviceProvider9;
    }

    @Override
    public final Object get() {
        // Every get() builds a new view model and resolves all fifteen providers. The argument
        // order follows the constructor, not the field declarations.
        return new CreateAccountViewModel(this.sessionProvider.get(), this.settingsProvider.get(), this.localeProvider.get(), this.formatProvider.get(), this.utilProvider.get(), this.storeProvider.get(), this.prefsProvider.get(), this.stateProvider.get(), this.infoProvider.get(), this.screenProvider.get(), this.feedProvider.get(), this.cartProvider.get(), this.clockProvider.get(), this.zoneProvider.get(), this.repositoryProvider.get());
    }
}
