/*
 * Builds PaymentTokenizationViewModel objects for injection through the dagger.internal.Factory
 * interface. Seventeen providers, one per view-model dependency, are stored when the factory is
 * made, either by the constructor or by the static create method. No provider is consulted until
 * get() runs. Each get() call then resolves all seventeen in declaration order and passes the
 * values to newInstance, which constructs a fresh view model. Two of the dependency types,
 * PaymentTokenRepository and CreditCardAnalytics, are the types built by the other two factories
 * here, so values for them can come from those factories' get() methods.
 */
package app.injection3;

import app.cardinal.CardInfoBuilder;
import app.cart.CartState;
import app.config.ConfigStub;
import app.config.ErrorLogger;
import app.delivery.CoroutinesDispatcherProvider;
import app.device.DeviceInfoProvider;
import app.factory.LocaleManager;
import app.country.CountryConfig;
import app.prefs.PreferenceStore;
import app.remoteconfig.RemoteConfigHelper;
import com.alvolio.data.Store;
import com.alvolio.util.AccountManager;
import com.alvolio.util.CartCacheHelper;
import com.alvolio.util.ResourceUtil;
import com.alvolio.webservice.azuremaps.AzureRepository;

public final class PaymentViewModelFactory implements dagger.internal.Factory<PaymentTokenizationViewModel> {
    /**
     * Every field holds a provider rather than a value, so the factory itself keeps no dependency
     * objects between calls; whatever sharing or caching exists lies in the providers it was
     * given.
     */
    private final javax.inject.Provider<CartState> cartProvider;

    private final javax.inject.Provider<Store> storeProvider;

    private final javax.inject.Provider<CartCacheHelper> cartUtilProvider;

    private final javax.inject.Provider<CountryConfig> countryConfigProvider;

    private final javax.inject.Provider<AccountManager> accountUtilProvider;

    private final javax.inject.Provider<ResourceUtil> resourceUtilProvider;

    private final javax.inject.Provider<LocaleManager> localeManagerProvider;

    private final javax.inject.Provider<CardInfoBuilder> cybersourceHelperProvider;

    private final javax.inject.Provider<ConfigStub> buildConfigWrapperProvider;

    private final javax.inject.Provider<ErrorLogger> crashlyticsWrapperProvider;

    private final javax.inject.Provider<AzureRepository> azureRepositoryProvider;

    /**
     * Supplies the repository type that PaymentTokenRepositoryFactory builds; with that factory as
     * provider, each view model gets its own new repository.
     */
    private final javax.inject.Provider<PaymentTokenRepository> paymentTokenRepositoryProvider;

    private final javax.inject.Provider<PreferenceStore> sharedPreferencesHelperProvider;

    private final javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider;

    /**
     * Supplies the analytics type that TokenizationAnalyticsFactory builds; with that factory as
     * provider, each view model gets its own new analytics object.
     */
    private final javax.inject.Provider<CreditCardAnalytics> tokenizationAnalyticsProvider;

    private final javax.inject.Provider<RemoteConfigHelper> firebaseRemoteConfigHelperProvider;

    private final javax.inject.Provider<DeviceInfoProvider> deviceHelperProvider;

    /**
     * Stores all seventeen providers as given, with no null checks; a null provider surfaces only
     * as a NullPointerException when get() reaches it.
     */
    public PaymentViewModelFactory(
            javax.inject.Provider<CartState> cartProvider,
            javax.inject.Provider<Store> storeProvider,
            javax.inject.Provider<CartCacheHelper> cartUtilProvider,
            javax.inject.Provider<CountryConfig> countryConfigProvider,
            javax.inject.Provider<AccountManager> accountUtilProvider,
            javax.inject.Provider<ResourceUtil> resourceUtilProvider,
            javax.inject.Provider<LocaleManager> localeManagerProvider,
            javax.inject.Provider<CardInfoBuilder> cybersourceHelperProvider,
            javax.inject.Provider<ConfigStub> buildConfigWrapperProvider,
            javax.inject.Provider<ErrorLogger> crashlyticsWrapperProvider,
            javax.inject.Provider<AzureRepository> azureRepositoryProvider,
            javax.inject.Provider<PaymentTokenRepository> paymentTokenRepositoryProvider,
            javax.inject.Provider<PreferenceStore> sharedPreferencesHelperProvider,
            javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider,
            javax.inject.Provider<CreditCardAnalytics> tokenizationAnalyticsProvider,
            javax.inject.Provider<RemoteConfigHelper> firebaseRemoteConfigHelperProvider,
            javax.inject.Provider<DeviceInfoProvider> deviceHelperProvider) {
        this.cartProvider = cartProvider;
        this.storeProvider = storeProvider;
        this.cartUtilProvider = cartUtilProvider;
        this.countryConfigProvider = countryConfigProvider;
        this.accountUtilProvider = accountUtilProvider;
        this.resourceUtilProvider = resourceUtilProvider;
        this.localeManagerProvider = localeManagerProvider;
        this.cybersourceHelperProvider = cybersourceHelperProvider;
        this.buildConfigWrapperProvider = buildConfigWrapperProvider;
        this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
        this.azureRepositoryProvider = azureRepositoryProvider;
        this.paymentTokenRepositoryProvider = paymentTokenRepositoryProvider;
        this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.tokenizationAnalyticsProvider = tokenizationAnalyticsProvider;
        this.firebaseRemoteConfigHelperProvider = firebaseRemoteConfigHelperProvider;
        this.deviceHelperProvider = deviceHelperProvider;
    }

    /**
     * Static alternative to the constructor with the identical parameter list and order; it adds
     * no checks and always returns a new factory.
     */
    public static PaymentViewModelFactory create(
            javax.inject.Provider<CartState> cartProvider,
            javax.inject.Provider<Store> storeProvider,
            javax.inject.Provider<CartCacheHelper> cartUtilProvider,
            javax.inject.Provider<CountryConfig> countryConfigProvider,
            javax.inject.Provider<AccountManager> accountUtilProvider,
            javax.inject.Provider<ResourceUtil> resourceUtilProvider,
            javax.inject.Provider<LocaleManager> localeManagerProvider,
            javax.inject.Provider<CardInfoBuilder> cybersourceHelperProvider,
            javax.inject.Provider<ConfigStub> buildConfigWrapperProvider,
            javax.inject.Provider<ErrorLogger> crashlyticsWrapperProvider,
            javax.inject.Provider<AzureRepository> azureRepositoryProvider,
            javax.inject.Provider<PaymentTokenRepository> paymentTokenRepositoryProvider,
            javax.inject.Provider<PreferenceStore> sharedPreferencesHelperProvider,
            javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider,
            javax.inject.Provider<CreditCardAnalytics> tokenizationAnalyticsProvider,
            javax.inject.Provider<RemoteConfigHelper> firebaseRemoteConfigHelperProvider,
            javax.inject.Provider<DeviceInfoProvider> deviceHelperProvider) {
        // Forwards the providers in the constructor's parameter order. Each parameter has a
        // different Provider type argument, so a swapped pair here is a compile error rather than
        // a silent miswiring.
        return new PaymentViewModelFactory(
                cartProvider,
                storeProvider,
                cartUtilProvider,
                countryConfigProvider,
                accountUtilProvider,
                resourceUtilProvider,
                localeManagerProvider,
                cybersourceHelperProvider,
                buildConfigWrapperProvider,
                crashlyticsWrapperProvider,
                azureRepositoryProvider,
                paymentTokenRepositoryProvider,
                sharedPreferencesHelperProvider,
                dispatcherProvider,
                tokenizationAnalyticsProvider,
                firebaseRemoteConfigHelperProvider,
                deviceHelperProvider);
    }

    /**
     * Lets callers build a view model from values they already hold, skipping the providers
     * entirely; get() also goes through here, so both paths construct the object the same way.
     */
    public static PaymentTokenizationViewModel newInstance(
            CartState cart,
            Store store,
            CartCacheHelper cartUtil,
            CountryConfig countryConfig,
            AccountManager accountUtil,
            ResourceUtil resourceUtil,
            LocaleManager localeManager,
            CardInfoBuilder cybersourceHelper,
            ConfigStub buildConfigWrapper,
            ErrorLogger crashlyticsWrapper,
            AzureRepository azureRepository,
            PaymentTokenRepository paymentTokenRepository,
            PreferenceStore sharedPreferencesHelper,
            CoroutinesDispatcherProvider dispatcher,
            CreditCardAnalytics tokenizationAnalytics,
            RemoteConfigHelper firebaseRemoteConfigHelper,
            DeviceInfoProvider deviceHelper) {
        // Passes the arguments positionally, in the order newInstance receives them, so a change
        // to the view model's constructor signature must be matched both here and in get().
        return new PaymentTokenizationViewModel(
                cart,
                store,
                cartUtil,
                countryConfig,
                accountUtil,
                resourceUtil,
                localeManager,
                cybersourceHelper,
                buildConfigWrapper,
                crashlyticsWrapper,
                azureRepository,
                paymentTokenRepository,
                sharedPreferencesHelper,
                dispatcher,
                tokenizationAnalytics,
                firebaseRemoteConfigHelper,
                deviceHelper);
    }

    /**
     * Produces a new view model on every call, because newInstance always uses new. Whether the
     * dependencies inside it are shared across view models depends only on what each provider
     * returns.
     */
    @Override
    public PaymentTokenizationViewModel get() {
        // Arguments are evaluated left to right, so cartProvider is resolved first and
        // deviceHelperProvider seventeenth. If any provider throws, the providers after it are
        // never called and no view model is built.
        return newInstance(
                cartProvider.get(),
                storeProvider.get(),
                cartUtilProvider.get(),
                countryConfigProvider.get(),
                accountUtilProvider.get(),
                resourceUtilProvider.get(),
                localeManagerProvider.get(),
                cybersourceHelperProvider.get(),
                buildConfigWrapperProvider.get(),
                crashlyticsWrapperProvider.get(),
                azureRepositoryProvider.get(),
                paymentTokenRepositoryProvider.get(),
                sharedPreferencesHelperProvider.get(),
                dispatcherProvider.get(),
                tokenizationAnalyticsProvider.get(),
                firebaseRemoteConfigHelperProvider.get(),
                deviceHelperProvider.get());
    }
}
