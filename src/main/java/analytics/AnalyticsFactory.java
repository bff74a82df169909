/*
 * A Dagger factory that builds a new FirebaseAnalyticsUtil on each get() from twelve injected
 * providers. Seven providers are resolved in get(), and their values are passed in. The other five
 * are passed in as providers: AccountManager, OrderRepository, CardsDependencies, the client and
 * the countdown timer. The built object therefore resolves those five itself, whenever it calls
 * get() on them. The constructor stores each argument unchanged, and get() passes them on in
 * FirebaseAnalyticsUtil's parameter order.
 */
package analytics;

import android.content.Context;

import com.alvolio.analytics.qualtrics.QualtricsClient;
import com.alvolio.analytics.qualtrics.QualtricsCountdownTimer;
import com.alvolio.data.Store;
import com.alvolio.util.AccountManager;

import app.config.ConfigStub;
import app.device.DeviceInfoProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.order.OrderRepository;
import app.prefs.PreferenceStore;
import app.rewards.CardsDependencies;
import app.factory.AppMarketplace;
import app.factory.LocaleManager;

public final class AnalyticsFactory implements Factory {
    public final Provider<Context> contextProvider;
    /**
     * Supplies an AccountManager; as with gaServiceProvider (LocaleManager) and gaHelperProvider
     * (AppMarketplace), the field name does not match the type it carries.
     */
    public final Provider<AccountManager> utilsProvider;
    public final Provider<LocaleManager> gaServiceProvider;
    public final Provider<OrderRepository> orderRepositoryProvider;
    public final Provider<AppMarketplace> gaHelperProvider;
    public final Provider<ConfigStub> configStubProvider;
    public final Provider<CardsDependencies> cardsDependenciesProvider;
    public final Provider<QualtricsClient> qualtricsClientProvider;
    public final Provider<QualtricsCountdownTimer> countdownTimerProvider;
    public final Provider<PreferenceStore> preferenceStoreProvider;
    public final Provider<Store> storeProvider;
    public final Provider<DeviceInfoProvider> deviceInfoProviderProvider;

    public AnalyticsFactory(Provider<Context> contextProvider, Provider<AccountManager> utilsProvider, Provider<LocaleManager> gaServiceProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<AppMarketplace> gaHelperProvider, Provider<ConfigStub> configStubProvider, Provider<CardsDependencies> cardsDependenciesProvider, Provider<QualtricsClient> qualtricsClientProvider, Provider<QualtricsCountdownTimer> countdownTimerProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<Store> storeProvider, Provider<DeviceInfoProvider> deviceInfoProviderProvider) {
        this.contextProvider = contextProvider;
        this.utilsProvider = utilsProvider;
        this.gaServiceProvider = gaServiceProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.gaHelperProvider = gaHelperProvider;
        this.configStubProvider = configStubProvider;
        this.cardsDependenciesProvider = cardsDependenciesProvider;
        this.qualtricsClientProvider = qualtricsClientProvider;
        this.countdownTimerProvider = countdownTimerProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.storeProvider = storeProvider;
        this.deviceInfoProviderProvider = deviceInfoProviderProvider;
    }

    @Override
    public final Object get() {
        // These seven providers are resolved again on every call; whether that yields fresh or
        // shared instances depends on each provider.
        Context context = contextProvider.get();
        LocaleManager localeManager = gaServiceProvider.get();
        AppMarketplace appMarketplace = gaHelperProvider.get();
        ConfigStub configStub = configStubProvider.get();
        PreferenceStore preferenceStore = preferenceStoreProvider.get();
        Store store = storeProvider.get();
        DeviceInfoProvider deviceInfoProvider = deviceInfoProviderProvider.get();

        // Some dependencies are handed over as providers rather than resolved instances.
        return new FirebaseAnalyticsUtil(context, utilsProvider, localeManager, orderRepositoryProvider, appMarketplace, configStub, cardsDependenciesProvider, qualtricsClientProvider, countdownTimerProvider, preferenceStore, store, deviceInfoProvider);
    }
}
