/*
 * Builds a StoreMenuActivityViewModel for dependency injection. The constructor keeps twenty-three
 * providers passed in by the caller plus two module singletons, and get() takes one value from
 * each of the twenty-five and passes them by position to the view model constructor. Every field
 * is final and is set once in the constructor; get() only reads the fields. The field names do not
 * match what each provider supplies, so the generic type on each field, and the matching cast in
 * get(), is the only guide to which slot a provider fills. Moving any field, parameter or argument
 * shifts every later slot.
 */
package app.storemenu;

import app.cart.CartAnalytics;

import app.cart.PizzaUseCaseImpl;

import app.config.ConfigModule;

import app.config.ErrorLogger;

import app.config.LogHolder;

import app.config.MenuCacheHelper;

import app.config.SpannableFormatter;

import app.customization.CustomizationManager;

import app.country.CountryConfig;

import app.delivery.CoroutinesDispatcherProvider;

import app.delivery.LocaleModule;

import app.device.DeviceInfoProvider;

import app.device.PromoCodeManager;

import app.di.CountryConfigFactory;

import app.di.PizzaUseCaseFactory;

import app.di.PromoCodeManagerFactory;

import app.allevex.DeviceInfoProviderFactory;

import app.allevex.AlleVexUseCase;

import app.menu.MenuCacheHelperFactory;

import app.order.OrderRepository;

import app.prefs.PreferenceStore;

import app.remoteconfig.RemoteConfigHelper;

import app.store.StoreFactory;

import analytics.KochavaAnalytics;

import analytics.KochavaAnalyticsFactory;

import com.alvolio.data.Store;

import com.alvolio.util.AccountManager;

import com.alvolio.util.CartCacheHelper;

import com.alvolio.util.LocationManager;

import com.alvolio.util.ResourceUtil;

import custom.menu.CustomMenuUseCase;

import storemenu.repository.CartRepository;

import storemenu.repository.CouponRepository;

import storemenu.repository.StoreMenuRepository;

/**
 * Builds a new StoreMenuActivityViewModel on every get() from twenty-five providers: twenty-three
 * constructor arguments plus the ConfigModule and LocaleModule singletons.
 */
public final class MainViewModelProvider implements dagger.internal.Factory {
    /**
     * The generic types, not the names, show what each provider gives. For example,
     * localeUtilProvider gives ResourceUtil, cartCacheProvider gives CountryConfig and
     * pricingTotalProvider gives LogHolder.
     */
    public final javax.inject.Provider<PizzaUseCaseImpl> pizzaProvider;
    public final javax.inject.Provider<Store> storeProvider;
    /**
     * Supplies a RemoteConfigHelper, the third view model argument, even though the name suggests
     * an address.
     */
    public final javax.inject.Provider<RemoteConfigHelper> addressProvider;
    public final javax.inject.Provider<OrderRepository> userProvider;
    public final javax.inject.Provider<LocationManager> locationProvider;
    /**
     * Supplies a CartCacheHelper, the sixth argument, and has nothing to do with location despite
     * its name.
     */
    public final javax.inject.Provider<CartCacheHelper> locationUtilProvider;
    public final javax.inject.Provider<ResourceUtil> localeUtilProvider;
    /**
     * Supplies a CustomizationManager, the eighth argument, not a menu cache.
     */
    public final javax.inject.Provider<CustomizationManager> menuCacheProvider;
    /**
     * Supplies CartAnalytics, the ninth argument.
     */
    public final javax.inject.Provider<CartAnalytics> pizzaDetailProvider;
    public final javax.inject.Provider<CountryConfig> cartCacheProvider;
    public final javax.inject.Provider<AccountManager> settingsProvider;
    public final javax.inject.Provider<CustomMenuUseCase> cartModelProvider;
    public final javax.inject.Provider<PreferenceStore> orderCacheProvider;
    public final javax.inject.Provider<KochavaAnalytics> apiProvider;
    /**
     * Supplies a CartRepository, the fifteenth argument, while cartProvider below supplies the
     * StoreMenuRepository.
     */
    public final javax.inject.Provider<CartRepository> orderProvider;
    public final javax.inject.Provider<PromoCodeManager> reviewProvider;
    public final javax.inject.Provider<AlleVexUseCase> networkProvider;
    public final javax.inject.Provider<SpannableFormatter> pricingProvider;
    /**
     * Not a constructor parameter; it fills slot nineteen, between the SpannableFormatter and
     * CouponRepository arguments.
     */
    public final javax.inject.Provider<LogHolder> pricingTotalProvider;
    public final javax.inject.Provider<CouponRepository> couponProvider;
    public final javax.inject.Provider<MenuCacheHelper> menuProvider;
    public final javax.inject.Provider<ErrorLogger> priceProvider;
    /**
     * Supplies the StoreMenuRepository, the twenty-third argument.
     */
    public final javax.inject.Provider<StoreMenuRepository> cartProvider;
    /**
     * Supplies a DeviceInfoProvider, the twenty-fourth argument, not an analytics object.
     */
    public final javax.inject.Provider<DeviceInfoProvider> analyticsProvider;
    /**
     * Not a constructor parameter; it fills the last slot, the twenty-fifth, with the dispatcher
     * provider.
     */
    public final javax.inject.Provider<CoroutinesDispatcherProvider> localeProvider;

    /**
     * Raw cf.a_2 and td.b_2 parameters accept any provider, so an argument in the wrong position
     * still compiles. It fails only with ClassCastException when get() runs.
     */
    public MainViewModelProvider(PizzaUseCaseFactory pizzaProvider, StoreFactory storeProvider, dagger.internal.Provider addressProvider, javax.inject.Provider userProvider, javax.inject.Provider locationProvider, javax.inject.Provider locationUtilProvider, javax.inject.Provider localeUtilProvider, javax.inject.Provider menuCacheProvider, javax.inject.Provider pizzaDetailProvider, CountryConfigFactory cartCacheProvider, dagger.internal.Provider settingsProvider, javax.inject.Provider cartModelProvider, javax.inject.Provider orderCacheProvider, KochavaAnalyticsFactory apiProvider, javax.inject.Provider orderProvider, PromoCodeManagerFactory reviewProvider, javax.inject.Provider networkProvider, javax.inject.Provider pricingProvider, javax.inject.Provider couponProvider, MenuCacheHelperFactory menuProvider, javax.inject.Provider priceProvider, javax.inject.Provider cartProvider, DeviceInfoProviderFactory analyticsProvider) {
        super();
        // Two providers are fixed and are not parameters: the LogHolder provider comes from
        // ConfigModule and the dispatcher provider from LocaleModule.
        ConfigModule logHolderFactory = ConfigModule.ConfigModuleHolder.INSTANCE;
        // Both holders are read once per factory, so every view model this factory builds draws
        // its LogHolder and dispatcher from the same two module objects. Because they are assigned
        // to typed Provider fields, each module object must itself be a provider of that type.
        LocaleModule dispatcherFactory = LocaleModule.LocaleModuleHolder.INSTANCE;
        this.pizzaProvider = pizzaProvider;
        this.storeProvider = storeProvider;
        this.addressProvider = addressProvider;
        this.userProvider = userProvider;
        this.locationProvider = locationProvider;
        this.locationUtilProvider = locationUtilProvider;
        this.localeUtilProvider = localeUtilProvider;
        this.menuCacheProvider = menuCacheProvider;
        this.pizzaDetailProvider = pizzaDetailProvider;
        this.cartCacheProvider = cartCacheProvider;
        this.settingsProvider = settingsProvider;
        this.cartModelProvider = cartModelProvider;
        this.orderCacheProvider = orderCacheProvider;
        this.apiProvider = apiProvider;
        this.orderProvider = orderProvider;
        this.reviewProvider = reviewProvider;
        this.networkProvider = networkProvider;
        this.pricingProvider = pricingProvider;
        // This is the ConfigModule holder taken above, not a constructor argument.
        this.pricingTotalProvider = logHolderFactory;
        // The constructor parameters follow the view model argument order with the two module
        // slots left out. For that reason couponProvider comes right after pricingProvider in the
        // parameter list, while in get() the LogHolder argument sits between them.
        this.couponProvider = couponProvider;
        this.menuProvider = menuProvider;
        this.priceProvider = priceProvider;
        this.cartProvider = cartProvider;
        this.analyticsProvider = analyticsProvider;
        // The dispatcher holder is stored last to match its place as the final view model
        // argument.
        this.localeProvider = dispatcherFactory;
    }

    /**
     * Each call returns a new StoreMenuActivityViewModel and keeps no reference to it. Any reuse
     * of one instance has to come from the code that calls get(). If a provider throws, or returns
     * an object of the wrong type so that its cast fails, no view model is built, and the
     * providers read before it have already run.
     */
    @Override
    public final Object get() {
        // Each provider is read once, from left to right, every time get() is called, so nothing
        // is shared between view models except what the providers share themselves. The argument
        // order must match the StoreMenuActivityViewModel constructor exactly.
        return new StoreMenuActivityViewModel(((PizzaUseCaseImpl) this.pizzaProvider.get()), ((Store) this.storeProvider.get()), ((RemoteConfigHelper) this.addressProvider.get()), ((OrderRepository) this.userProvider.get()), ((LocationManager) this.locationProvider.get()), ((CartCacheHelper) this.locationUtilProvider.get()), ((ResourceUtil) this.localeUtilProvider.get()), ((CustomizationManager) this.menuCacheProvider.get()), ((CartAnalytics) this.pizzaDetailProvider.get()), ((CountryConfig) this.cartCacheProvider.get()), ((AccountManager) this.settingsProvider.get()), ((CustomMenuUseCase) this.cartModelProvider.get()), ((PreferenceStore) this.orderCacheProvider.get()), ((KochavaAnalytics) this.apiProvider.get()), ((CartRepository) this.orderProvider.get()), ((PromoCodeManager) this.reviewProvider.get()), ((AlleVexUseCase) this.networkProvider.get()), ((SpannableFormatter) this.pricingProvider.get()), ((LogHolder) this.pricingTotalProvider.get()), ((CouponRepository) this.couponProvider.get()), ((MenuCacheHelper) this.menuProvider.get()), ((ErrorLogger) this.priceProvider.get()), ((StoreMenuRepository) this.cartProvider.get()), ((DeviceInfoProvider) this.analyticsProvider.get()), ((CoroutinesDispatcherProvider) this.localeProvider.get()));
    }
}
