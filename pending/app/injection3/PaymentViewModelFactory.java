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

/**
 * Assembles PaymentTokenizationViewModel from seventeen providers. paymentTokenRepositoryProvider
 * and tokenizationAnalyticsProvider carry the outputs of PaymentTokenRepositoryFactory and
 * TokenizationAnalyticsFactory.
 */
public final class PaymentViewModelFactory implements td.d<PaymentTokenizationViewModel> {
    private final cf.a_2<CartState> cartProvider;

    private final cf.a_2<Store> storeProvider;

    private final cf.a_2<CartCacheHelper> cartUtilProvider;

    private final cf.a_2<CountryConfig> countryConfigProvider;

    private final cf.a_2<AccountManager> accountUtilProvider;

    private final cf.a_2<ResourceUtil> resourceUtilProvider;

    private final cf.a_2<LocaleManager> localeManagerProvider;

    /**
     * Field and parameter names do not always match the type they hold, as here with
     * CardInfoBuilder. The declared type decides what gets injected, not the name.
     */
    private final cf.a_2<CardInfoBuilder> cybersourceHelperProvider;

    /**
     * The same name mismatch applies to the ConfigStub, ErrorLogger and PreferenceStore fields
     * below.
     */
    private final cf.a_2<ConfigStub> buildConfigWrapperProvider;

    private final cf.a_2<ErrorLogger> crashlyticsWrapperProvider;

    private final cf.a_2<AzureRepository> azureRepositoryProvider;

    private final cf.a_2<PaymentTokenRepository> paymentTokenRepositoryProvider;

    private final cf.a_2<PreferenceStore> sharedPreferencesHelperProvider;

    private final cf.a_2<CoroutinesDispatcherProvider> dispatcherProvider;

    private final cf.a_2<CreditCardAnalytics> tokenizationAnalyticsProvider;

    private final cf.a_2<RemoteConfigHelper> firebaseRemoteConfigHelperProvider;

    private final cf.a_2<DeviceInfoProvider> deviceHelperProvider;

    /**
     * Storing providers rather than instances defers resolution until get() runs. Building this
     * factory fetches none of the seventeen dependencies.
     */
    public PaymentViewModelFactory(
            cf.a_2<CartState> cartProvider,
            cf.a_2<Store> storeProvider,
            cf.a_2<CartCacheHelper> cartUtilProvider,
            cf.a_2<CountryConfig> countryConfigProvider,
            cf.a_2<AccountManager> accountUtilProvider,
            cf.a_2<ResourceUtil> resourceUtilProvider,
            cf.a_2<LocaleManager> localeManagerProvider,
            cf.a_2<CardInfoBuilder> cybersourceHelperProvider,
            cf.a_2<ConfigStub> buildConfigWrapperProvider,
            cf.a_2<ErrorLogger> crashlyticsWrapperProvider,
            cf.a_2<AzureRepository> azureRepositoryProvider,
            cf.a_2<PaymentTokenRepository> paymentTokenRepositoryProvider,
            cf.a_2<PreferenceStore> sharedPreferencesHelperProvider,
            cf.a_2<CoroutinesDispatcherProvider> dispatcherProvider,
            cf.a_2<CreditCardAnalytics> tokenizationAnalyticsProvider,
            cf.a_2<RemoteConfigHelper> firebaseRemoteConfigHelperProvider,
            cf.a_2<DeviceInfoProvider> deviceHelperProvider) {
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
     * The seventeen arguments are passed by position only. Adding or removing a dependency means
     * updating several places together, in the same order: the fields, the constructor, create,
     * newInstance and get.
     */
    public static PaymentViewModelFactory create(
            cf.a_2<CartState> cartProvider,
            cf.a_2<Store> storeProvider,
            cf.a_2<CartCacheHelper> cartUtilProvider,
            cf.a_2<CountryConfig> countryConfigProvider,
            cf.a_2<AccountManager> accountUtilProvider,
            cf.a_2<ResourceUtil> resourceUtilProvider,
            cf.a_2<LocaleManager> localeManagerProvider,
            cf.a_2<CardInfoBuilder> cybersourceHelperProvider,
            cf.a_2<ConfigStub> buildConfigWrapperProvider,
            cf.a_2<ErrorLogger> crashlyticsWrapperProvider,
            cf.a_2<AzureRepository> azureRepositoryProvider,
            cf.a_2<PaymentTokenRepository> paymentTokenRepositoryProvider,
            cf.a_2<PreferenceStore> sharedPreferencesHelperProvider,
            cf.a_2<CoroutinesDispatcherProvider> dispatcherProvider,
            cf.a_2<CreditCardAnalytics> tokenizationAnalyticsProvider,
            cf.a_2<RemoteConfigHelper> firebaseRemoteConfigHelperProvider,
            cf.a_2<DeviceInfoProvider> deviceHelperProvider) {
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
     * Entry point for callers that already hold resolved dependencies. The parameter order mirrors
     * the PaymentTokenizationViewModel constructor one to one, and nothing is checked for null
     * before it is passed on.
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

    @Override
    public PaymentTokenizationViewModel get() {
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
