/*
 * Builds CheckoutViewModel objects from twenty-five Providers, each held in a final field since
 * construction. get() asks all twenty-five for their current values and passes them, in one fixed
 * order, to newInstance, which calls the CheckoutViewModel constructor, so each get() produces a
 * new view model. Two inputs, CheckoutRepository and CheckoutAnalyticsTracker, have factories in
 * this package that can serve as their Providers, so one get() here can also build a new
 * repository and a new tracker. The constructor, create, newInstance and get all list parameters
 * in the same order, and that order binds each value to its constructor slot.
 */
package app.checkout;

import analytics.OrderFailureAnalytics;
import app.cart.CartState;
import app.cart2.CartPriceUseCase;
import app.country.CountryConfig;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.CustomerSessionManager;
import app.device.AmexEnabledChecker;
import app.device.DeviceInfoProvider;
import app.device.PromoCodeManager;
import app.config.ErrorLogger;
import app.cardinal.Cardinal3DSManager;
import app.creditcard.DecisionManagerProfiler;
import app.factory.AppMarketplace;
import app.injection3.PaymentTokenRepository;
import app.order.OrderRepository;
import app.melnolio.Cardinal3DSRequestBuilder;
import app.prefs.PreferenceStore;
import app.remoteconfig.RemoteConfigHelper;
import com.alvolio.checkout.CheckoutViewModel;
import com.alvolio.data.Store;
import com.alvolio.util.AccountManager;
import com.alvolio.util.CartCacheHelper;
import com.alvolio.util.ResourceUtil;
import com.alvolio.webservice.json.Delivery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckoutViewModelFactory implements Factory<CheckoutViewModel> {
    /**
     * Supplies the Store, passed first; like every field here it is read only in get(), once per
     * call.
     */
    private final Provider<Store> storeProvider;

    /**
     * Supplies the CartState, passed second; CheckoutAnalyticsFactory reads a CartState Provider
     * too, and whether both see the same cart depends on what the two Providers return.
     */
    private final Provider<CartState> cartProvider;

    /**
     * Supplies the CartCacheHelper, passed third.
     */
    private final Provider<CartCacheHelper> cartUtilProvider;

    /**
     * Supplies the Cardinal3DSManager, passed fourth; the separate Cardinal3DSRequestBuilder comes
     * from checkout3DSRequestHelperProvider.
     */
    private final Provider<Cardinal3DSManager> cardinal3DSProvider;

    /**
     * Supplies the Delivery value, passed fifth and read afresh on every get(), so each view model
     * gets whatever Delivery this Provider returns at that moment.
     */
    private final Provider<Delivery> deliveryProvider;

    /**
     * Supplies the CustomerSessionManager, passed sixth.
     */
    private final Provider<CustomerSessionManager> appRepositoryProvider;

    /**
     * Supplies the CheckoutRepository, passed seventh; if this is a CheckoutRepositoryFactory,
     * each get() here also builds a new repository.
     */
    private final Provider<CheckoutRepository> checkoutRepositoryProvider;

    /**
     * Supplies the PaymentTokenRepository, passed eighth.
     */
    private final Provider<PaymentTokenRepository> paymentTokenRepositoryProvider;

    /**
     * Supplies the OrderRepository, passed ninth; CheckoutAnalyticsFactory also takes an
     * OrderRepository Provider.
     */
    private final Provider<OrderRepository> orderRepositoryProvider;

    /**
     * Supplies the CountryConfig, passed tenth.
     */
    private final Provider<CountryConfig> countryConfigProvider;

    /**
     * Supplies the AccountManager, passed eleventh.
     */
    private final Provider<AccountManager> accountUtilProvider;

    /**
     * Supplies the ResourceUtil, passed twelfth.
     */
    private final Provider<ResourceUtil> resourceUtilProvider;

    /**
     * Supplies the PreferenceStore, passed thirteenth.
     */
    private final Provider<PreferenceStore> sharedPreferencesHelperProvider;

    /**
     * Supplies the CheckoutAnalyticsTracker, passed fourteenth; when backed by
     * CheckoutAnalyticsFactory, that factory's own eight Providers are also read during each get()
     * here.
     */
    private final Provider<CheckoutAnalyticsTracker> checkoutAnalyticsProvider;

    /**
     * Supplies the RemoteConfigHelper, passed fifteenth.
     */
    private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

    /**
     * Supplies the Cardinal3DSRequestBuilder, passed sixteenth.
     */
    private final Provider<Cardinal3DSRequestBuilder> checkout3DSRequestHelperProvider;

    /**
     * Supplies the OrderFailureAnalytics, passed seventeenth.
     */
    private final Provider<OrderFailureAnalytics> cartTotalPricesAnalyticsProvider;

    /**
     * Supplies the PromoCodeManager, passed eighteenth.
     */
    private final Provider<PromoCodeManager> promoCodeRetainerHelperProvider;

    /**
     * Supplies the CartPriceUseCase, passed nineteenth.
     */
    private final Provider<CartPriceUseCase> cartPriceUseCaseProvider;

    /**
     * Supplies the ErrorLogger, passed twentieth.
     */
    private final Provider<ErrorLogger> crashlyticsWrapperProvider;

    /**
     * Supplies the AppMarketplace, passed twenty-first.
     */
    private final Provider<AppMarketplace> appMarketplaceProvider;

    /**
     * Supplies the DecisionManagerProfiler, passed twenty-second.
     */
    private final Provider<DecisionManagerProfiler> decisionManagerClientProvider;

    /**
     * Supplies the AmexEnabledChecker, passed twenty-third; when rewiring, match values by type
     * and position rather than by field name.
     */
    private final Provider<AmexEnabledChecker> animationsHelperProvider;

    /**
     * Supplies the DeviceInfoProvider, passed twenty-fourth.
     */
    private final Provider<DeviceInfoProvider> deviceHelperProvider;

    /**
     * Last in every parameter list; supplies the CoroutinesDispatcherProvider handed to the view
     * model.
     */
    private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

    /**
     * Stores all twenty-five Providers without calling or null-checking any, so a null Provider
     * shows up only as a NullPointerException when get() reaches it. Every parameter has a
     * distinct type, so swapping two of them fails to compile rather than silently mixing values.
     */
    public CheckoutViewModelFactory(Provider<Store> storeProvider,
                                    Provider<CartState> cartProvider,
                                    Provider<CartCacheHelper> cartUtilProvider,
                                    Provider<Cardinal3DSManager> cardinal3DSProvider,
                                    Provider<Delivery> deliveryProvider,
                                    Provider<CustomerSessionManager> appRepositoryProvider,
                                    Provider<CheckoutRepository> checkoutRepositoryProvider,
                                    Provider<PaymentTokenRepository> paymentTokenRepositoryProvider,
                                    Provider<OrderRepository> orderRepositoryProvider,
                                    Provider<CountryConfig> countryConfigProvider,
                                    Provider<AccountManager> accountUtilProvider,
                                    Provider<ResourceUtil> resourceUtilProvider,
                                    Provider<PreferenceStore> sharedPreferencesHelperProvider,
                                    Provider<CheckoutAnalyticsTracker> checkoutAnalyticsProvider,
                                    Provider<RemoteConfigHelper> remoteConfigHelperProvider,
                                    Provider<Cardinal3DSRequestBuilder> checkout3DSRequestHelperProvider,
                                    Provider<OrderFailureAnalytics> cartTotalPricesAnalyticsProvider,
                                    Provider<PromoCodeManager> promoCodeRetainerHelperProvider,
                                    Provider<CartPriceUseCase> cartPriceUseCaseProvider,
                                    Provider<ErrorLogger> crashlyticsWrapperProvider,
                                    Provider<AppMarketplace> appMarketplaceProvider,
                                    Provider<DecisionManagerProfiler> decisionManagerClientProvider,
                                    Provider<AmexEnabledChecker> animationsHelperProvider,
                                    Provider<DeviceInfoProvider> deviceHelperProvider,
                                    Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
        // Each assignment keeps the Provider, not its value, so values are looked up at get()
        // time, not now.
        this.storeProvider = storeProvider;
        this.cartProvider = cartProvider;
        this.cartUtilProvider = cartUtilProvider;
        this.cardinal3DSProvider = cardinal3DSProvider;
        this.deliveryProvider = deliveryProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
        this.paymentTokenRepositoryProvider = paymentTokenRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.countryConfigProvider = countryConfigProvider;
        this.accountUtilProvider = accountUtilProvider;
        this.resourceUtilProvider = resourceUtilProvider;
        this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
        this.checkoutAnalyticsProvider = checkoutAnalyticsProvider;
        this.remoteConfigHelperProvider = remoteConfigHelperProvider;
        this.checkout3DSRequestHelperProvider = checkout3DSRequestHelperProvider;
        this.cartTotalPricesAnalyticsProvider = cartTotalPricesAnalyticsProvider;
        this.promoCodeRetainerHelperProvider = promoCodeRetainerHelperProvider;
        this.cartPriceUseCaseProvider = cartPriceUseCaseProvider;
        this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
        this.appMarketplaceProvider = appMarketplaceProvider;
        this.decisionManagerClientProvider = decisionManagerClientProvider;
        this.animationsHelperProvider = animationsHelperProvider;
        this.deviceHelperProvider = deviceHelperProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Returns a new factory on each call, exactly as the constructor would with the same
     * twenty-five Providers in the same order.
     */
    public static CheckoutViewModelFactory create(Provider<Store> storeProvider,
                                                  Provider<CartState> cartProvider,
                                                  Provider<CartCacheHelper> cartUtilProvider,
                                                  Provider<Cardinal3DSManager> cardinal3DSProvider,
                                                  Provider<Delivery> deliveryProvider,
                                                  Provider<CustomerSessionManager> appRepositoryProvider,
                                                  Provider<CheckoutRepository> checkoutRepositoryProvider,
                                                  Provider<PaymentTokenRepository> paymentTokenRepositoryProvider,
                                                  Provider<OrderRepository> orderRepositoryProvider,
                                                  Provider<CountryConfig> countryConfigProvider,
                                                  Provider<AccountManager> accountUtilProvider,
                                                  Provider<ResourceUtil> resourceUtilProvider,
                                                  Provider<PreferenceStore> sharedPreferencesHelperProvider,
                                                  Provider<CheckoutAnalyticsTracker> checkoutAnalyticsProvider,
                                                  Provider<RemoteConfigHelper> remoteConfigHelperProvider,
                                                  Provider<Cardinal3DSRequestBuilder> checkout3DSRequestHelperProvider,
                                                  Provider<OrderFailureAnalytics> cartTotalPricesAnalyticsProvider,
                                                  Provider<PromoCodeManager> promoCodeRetainerHelperProvider,
                                                  Provider<CartPriceUseCase> cartPriceUseCaseProvider,
                                                  Provider<ErrorLogger> crashlyticsWrapperProvider,
                                                  Provider<AppMarketplace> appMarketplaceProvider,
                                                  Provider<DecisionManagerProfiler> decisionManagerClientProvider,
                                                  Provider<AmexEnabledChecker> animationsHelperProvider,
                                                  Provider<DeviceInfoProvider> deviceHelperProvider,
                                                  Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
        return new CheckoutViewModelFactory(storeProvider,
                cartProvider,
                cartUtilProvider,
                cardinal3DSProvider,
                deliveryProvider,
                appRepositoryProvider,
                checkoutRepositoryProvider,
                paymentTokenRepositoryProvider,
                orderRepositoryProvider,
                countryConfigProvider,
                accountUtilProvider,
                resourceUtilProvider,
                sharedPreferencesHelperProvider,
                checkoutAnalyticsProvider,
                remoteConfigHelperProvider,
                checkout3DSRequestHelperProvider,
                cartTotalPricesAnalyticsProvider,
                promoCodeRetainerHelperProvider,
                cartPriceUseCaseProvider,
                crashlyticsWrapperProvider,
                appMarketplaceProvider,
                decisionManagerClientProvider,
                animationsHelperProvider,
                deviceHelperProvider, dispatcherProvider);
    }

    /**
     * Builds a view model straight from objects already obtained, passing all twenty-five through
     * unchanged and in the same order; no Provider is involved, so the caller decides whether
     * inputs are shared between view models.
     */
    public static CheckoutViewModel newInstance(Store store, CartState cart,
                                                CartCacheHelper cartCacheHelper,
                                                Cardinal3DSManager cardinal3DSManager,
                                                Delivery delivery,
                                                CustomerSessionManager customerSessionManager,
                                                CheckoutRepository checkoutRepository,
                                                PaymentTokenRepository paymentTokenRepository,
                                                OrderRepository orderRepository,
                                                CountryConfig countryConfig,
                                                AccountManager accountManager,
                                                ResourceUtil resourceUtil,
                                                PreferenceStore preferenceStore,
                                                CheckoutAnalyticsTracker checkoutAnalyticsTracker,
                                                RemoteConfigHelper remoteConfigHelper,
                                                Cardinal3DSRequestBuilder cardinal3DSRequestBuilder,
                                                OrderFailureAnalytics orderFailureAnalytics,
                                                PromoCodeManager promoCodeManager,
                                                CartPriceUseCase cartPriceUseCase,
                                                ErrorLogger errorLogger,
                                                AppMarketplace appMarketplace,
                                                DecisionManagerProfiler decisionManagerProfiler,
                                                AmexEnabledChecker amexEnabledChecker,
                                                DeviceInfoProvider deviceInfoProvider,
                                                CoroutinesDispatcherProvider coroutinesDispatcherProvider) {
        return new CheckoutViewModel(store, cart, cartCacheHelper, cardinal3DSManager, delivery,
                customerSessionManager, checkoutRepository, paymentTokenRepository, orderRepository,
                countryConfig, accountManager, resourceUtil, preferenceStore,
                checkoutAnalyticsTracker, remoteConfigHelper, cardinal3DSRequestBuilder,
                orderFailureAnalytics, promoCodeManager, cartPriceUseCase, errorLogger,
                appMarketplace, decisionManagerProfiler, amexEnabledChecker, deviceInfoProvider,
                coroutinesDispatcherProvider);
    }

    @Override
    public CheckoutViewModel get() {
        // Java evaluates these twenty-five get() calls left to right, storeProvider first and
        // dispatcherProvider last. If one throws, say remoteConfigHelperProvider as the fifteenth,
        // the first fourteen values have already been obtained, the remaining ten Providers are
        // never asked, and no CheckoutViewModel is built. A call that succeeds returns a newly
        // constructed CheckoutViewModel.
        return newInstance(storeProvider.get(), cartProvider.get(), cartUtilProvider.get(),
                cardinal3DSProvider.get(), deliveryProvider.get(), appRepositoryProvider.get(),
                checkoutRepositoryProvider.get(), paymentTokenRepositoryProvider.get(),
                orderRepositoryProvider.get(), countryConfigProvider.get(),
                accountUtilProvider.get(), resourceUtilProvider.get(),
                sharedPreferencesHelperProvider.get(), checkoutAnalyticsProvider.get(),
                remoteConfigHelperProvider.get(), checkout3DSRequestHelperProvider.get(),
                cartTotalPricesAnalyticsProvider.get(), promoCodeRetainerHelperProvider.get(),
                cartPriceUseCaseProvider.get(), crashlyticsWrapperProvider.get(),
                appMarketplaceProvider.get(), decisionManagerClientProvider.get(),
                animationsHelperProvider.get(), deviceHelperProvider.get(),
                dispatcherProvider.get());
    }
}
