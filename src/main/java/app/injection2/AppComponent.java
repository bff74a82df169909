/*
 * Wires the app's object graph by hand. The constructor stores the modules, initialize() creates
 * every provider field, and only then is the shared KochavaAnalytics built from them.
 * Infrastructure comes from SwitchingProvider ids 0–19, and view models come from higher ids or
 * lambdas that viewModelCreators() gathers behind one LceViewModelFactory. Helper methods build
 * repositories, analytics and use cases anew on each call. Several cases receive providers or
 * method references instead of instances, which keeps AccountManager, RemoteConfigHelper,
 * ErrorLogger and FirebaseAnalyticsUtil from resolving each other mid-construction.
 */
package app.injection2;

import custom.menu.CustomItemViewModel;
import custom.menu.CustomMenuViewModel;
import app.account.FavoriteItemsAnalytics;
import app.navigation.NavigationViewModel;
import app.allevex.AlleVexRepository;
import app.allevex.AlleVexUseCase;
import app.cart.CartAnalytics;
import app.config.LogHolder;
import app.config.SpannableFormatter;
import app.favoritemenu.FavoriteMenuItemsRepository;
import app.favoritemenu.FavoriteMenuItemsUseCase;
import app.menu.StoreMenuAnalytics;
import app.menu.favorites.MenuItemDetailsViewModel;
import app.nortavo.PizzaBuilderViewModel;
import app.storemenu.OnlineStoreMenuViewModel;
import cache.CartCacheData;
import com.alvolio.util.CartCacheHelper;
import com.alvolio.util.MenuItemTextFormatter;
import com.google.firebase.analytics.FirebaseAnalytics;
import storemenu.repository.CouponRepository;
import storemenu.repository.StoreMenuRepository;
import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import analytics.OrderFailureAnalytics;
import app.account.FavoriteItemsAnalytics;
import app.account.RequestFactory;
import app.cardinal.Cardinal3DSManager;
import app.cart.CartAnalytics;
import app.cart.CartViewModel;
import app.cart2.CartPriceRepository;
import app.cart2.CartPriceUseCase;
import app.checkout.CheckoutAnalyticsTracker;
import app.creditcard.DecisionManagerProfiler;
import app.favoritemenu.FavoriteMenuItemsRepository;
import app.favoritemenu.FavoriteMenuItemsUseCase;
import app.injection3.PaymentTokenRepository;
import app.melnolio.Cardinal3DSRequestBuilder;
import app.deals.DealsViewModel;
import app.config.SpannableFormatter;
import cache.CartCacheData;
import com.alvolio.checkout.CheckoutViewModel;
import com.alvolio.util.CartCacheHelper;
import com.alvolio.webservice.json.Delivery;
import storemenu.repository.StoreMenuRepository;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.braze.Braze;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import com.alvolio.common.deeplink.DeepLinkActivity;
import com.alvolio.checkout.CheckoutActivity;
import com.alvolio.confirmorder.OrderConfirmationActivity;
import com.alvolio.custom.CustomBuilderActivity;
import com.alvolio.custom.CustomUIPickerActivity;
import com.alvolio.data.Store;
import com.alvolio.main.MainActivity;
import com.alvolio.main.MainViewModel;
import com.alvolio.navigation.MainNavigationActivity;
import com.alvolio.navigation.OrderFlowActivity;
import com.alvolio.orderdetails.OrderDetailActivity;
import com.alvolio.orderdetails.OrderHistoryActivity;
import com.alvolio.payment.PaymentActivity;
import com.alvolio.service.LogoutService;
import com.alvolio.startup.StartUpActivity;
import com.alvolio.util.AccountManager;
import com.alvolio.util.AgreementTextProvider;
import com.alvolio.util.AppBuildInfo;
import com.alvolio.util.ContextHolder;
import com.alvolio.util.ResourceUtil;
import com.alvolio.webservice.ApiCallManager;
import com.alvolio.webservice.LceMobileService;
import com.alvolio.webservice.RequestHeaderProvider;

import analytics.FirebaseAnalyticsUtil;
import analytics.KochavaAnalytics;
import analytics.KochavaTracker;
import analytics.OrderAnalyticsParams;
import app.cart.CartState;
import app.checkout.CheckoutRepository;
import app.config.ConfigStub;
import app.config.ErrorLogger;
import app.config.SiftDataChecker;
import app.country.AvailableCountriesLoader;
import app.country.CountryConfig;
import app.country.CountryConfigFactory;
import app.customization.CustomizationManager;
import app.delivery.CoroutinesDispatcherProvider;
import app.factory.AppMarketplace;
import app.device.CardTypeList;
import app.config.DeviceInfo;
import app.device.DeviceInfoProvider;
import app.device.NetworkLiveData;
import app.device.LocationHelper;
import app.device.NotificationHelper;
import app.config.PhoneNumberFilter;
import app.storesearch.LocationServiceChecker;
import app.di.AppModule;
import app.di.CacheAndServiceProvider;
import app.di.CacheHelperProvider;
import app.di.DataModule;
import app.di.DateCacheProvider;
import app.di.ImageModule;
import app.di.LceMobileServiceProvider;
import app.di.RemoteConfigModule;
import app.di.RetrofitModule;
import app.di.ServiceModule;
import app.di.ShopModule;
import app.factory.LceViewModelFactory;
import app.factory.LocaleManager;
import app.galdera.GaldeRaViewModel;
import app.launch.LaunchViewModel;
import app.order.OrderRepository;
import app.prefs.PreferenceStore;
import app.ralrelio.RalreLio;
import app.remoteconfig.RemoteConfigHelper;
import app.remoteconfig.RemoteConfigSettingsHelper;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import draritia.DrariTiaViewModel;
import draritia.StoreSelectionViewModel;
import javax.inject.Provider;
import android.app.NotificationManager;
import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import org.joda.time.DateTime;
import cache.DiskLruCache;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.qualtrics.digital.Qualtrics;
import com.tortazo.threatmetrix.rl.TMXConfig;
import com.tortazo.threatmetrix.rl.TMXProfiling;
import com.tortazo.threatmetrix.rl.tmxprofilingconnections.TMXProfilingConnections;
import com.alvolio.analytics.qualtrics.QualtricsClient;
import com.alvolio.analytics.qualtrics.QualtricsCountdownTimer;
import com.alvolio.data.PreviousDeliveryAddressHelper;
import com.alvolio.util.DateRangeChecker;
import com.alvolio.util.EmptyUtil;
import com.alvolio.util.LocationPreferenceSaver;
import com.alvolio.util.TimeProvider;
import com.alvolio.webservice.HeadersInterceptor;
import com.alvolio.webservice.LceSecurityInterceptor;
import app.account.AccountRepository;
import app.account.LoginFailureTracker;
import app.config.CryptoStub;
import app.creditcard.FingerprintAnalytics;
import app.creditcard.FingerprintProfiler;
import app.customimage.ImageCacheManager;
import app.deals.DealsRepository;
import app.delivery.CurrentDeliveryAddressHelper;
import app.delivery.CustomerSessionManager;
import app.delivery.DeliveryCustomerDataHelper;
import app.delivery.PreviousDeliveryAddressMigration;
import app.delivery.StoreDataHelper;
import app.device.AmexEnabledChecker;
import app.device.PreferencesBuildConfig;
import app.device.PromoCodeManager;
import app.di.RemoteConfigProvider;
import app.di.RetrofitProvider;
import app.factory.ForceUpdatePrompt;
import app.messaging.TargetedMessagingSupervisor;
import app.notifications.NotificationFailureTracker;
import app.notifications.NotificationRepository;
import app.reorder.ReorderManager;
import app.rewards.CardsDependencies;
import custom.menu.CustomMenuAnalytics;
import custom.menu.CustomMenuRepository;
import custom.menu.CustomMenuUseCase;
import com.alvolio.custom.ToppingSelectionManager;
import orderhistory.OrderHistoryAnalytics;
import orderhistory.OrderHistoryRepository;
import throbber.ThrobberDialogFragment;

/**
 * The app's root component. LceApplication builds it once with the modules and itself; the
 * activity and fragment injectors read its providers and methods. Providers made with
 * DoubleCheck hand out one instance for the life of the process; the others build a new object on
 * every get().
 */
public final class AppComponent {
    /**
     * This is set by a field initializer, so it is already non-null when the constructor body and
     * initialize() run.
     */
    public final AppComponent appComponent = this;
    /**
     * The modules and the application are stored before initialize(), because the providers made
     * there read them. appModule goes straight into DateCacheProvider, and retrofitModule,
     * remoteConfigModule and imageModule are read when a provider's get() runs.
     */
    public final AppModule appModule;
    public final RemoteConfigModule remoteConfigModule;
    public final RetrofitModule retrofitModule;
    public final ImageModule imageModule;
    public final ServiceModule serviceModule;
    public final ShopModule shopModule;
    public final DataModule dataModule;
    public final Application application;

    /** The activity and service injectors, each set once its injector class is in the build. */
    public Provider<Object> baseActivityInjector;
    public Provider<Object> mainActivityInjector;
    public Provider<Object> mainNavigationInjector;
    public Provider<Object> startUpInjector;
    public Provider<Object> paymentInjector;
    public Provider<Object> orderConfirmationInjector;
    public Provider<Object> checkoutInjector;
    public Provider<Object> orderHistoryInjector;
    public Provider<Object> customBuilderInjector;
    public Provider<Object> orderDetailInjector;
    public Provider<Object> customUiPickerInjector;
    public Provider<Object> deepLinkInjector;
    public Provider<Object> orderFlowInjector;
    public Provider<Object> logoutServiceInjector;

    /**
     * InstanceFactory returns the application itself on every get(). Unlike the providers below,
     * it builds nothing.
     */
    public Provider<Context> contextProvider;
    /**
     * Field names don't all match their types. appHandler holds the AccountManager, deviceProvider
     * the ErrorLogger, storeSelectorProvider the SiftDataChecker, sessionTrackerProvider the
     * FirebaseAnalyticsUtil and navigationProvider the OrderRepository. stateProvider holds
     * NetworkLiveData, sessionCacheProvider the CustomizationManager, pricingProvider the
     * CardTypeList and resourceProvider the view-model factory. Go by the declared type.
     */
    public Provider<PreferenceStore> sharedPrefsProvider;
    public Provider<AccountManager> appHandler;
    public Provider<ErrorLogger> deviceProvider;
    public Provider<SiftDataChecker> storeSelectorProvider;
    public Provider<RemoteConfigHelper> remoteConfigProvider;
    public Provider<FirebaseAnalyticsUtil> sessionTrackerProvider;
    public Provider<ResourceUtil> resourceUtilProvider;
    public Provider<DeviceInfoProvider> deviceInfoProvider;
    public Provider<AppMarketplace> appMarketplaceProvider;
    public Provider<Store> storeProvider;
    public Provider<OrderRepository> navigationProvider;
    public Provider<ApiCallManager> apiCallManagerProvider;
    public Provider<LceMobileService> lceMobileServiceProvider;
    public Provider<RequestHeaderProvider> requestHeaderProvider;
    public Provider<NetworkLiveData> stateProvider;
    public Provider<RalreLio> ralreLioProvider;
    public Provider<CustomizationManager> sessionCacheProvider;
    public Provider<CountryConfig> countryConfigProvider;
    public Provider<CardTypeList> pricingProvider;
    public Provider<Braze> brazeProvider;
    /**
     * The fragment injectors read this field for their viewModelFactory; CartFragment's and
     * StoreSearchFragment's injectors both call resourceProvider.get().
     */
    public Provider<ViewModelProvider.Factory> resourceProvider;
    /** The custom menu image disk cache, under the name that CustomBuilderActivityInjector reads. */
    public final Provider<DiskLruCache> adProvider = this::imageDiskCache;
    /**
     * One KochavaAnalytics exists for the component's life, made in the constructor, and view
     * models receive this object directly rather than through a provider. The field is public and
     * not final; replacing it would not reach view models already built with the old one.
     */
    public KochavaAnalytics deviceConfig;

    public AppComponent(AppModule appModule, RemoteConfigModule remoteConfigModule, RetrofitModule retrofitModule,
                        ImageModule imageModule, ServiceModule serviceModule, ShopModule shopModule,
                        DataModule dataModule, Application application) {
        this.appModule = appModule;
        this.remoteConfigModule = remoteConfigModule;
        this.retrofitModule = retrofitModule;
        this.imageModule = imageModule;
        this.serviceModule = serviceModule;
        this.shopModule = shopModule;
        this.dataModule = dataModule;
        this.application = application;
        // This must come before the next statement, which calls get() on four provider fields;
        // those fields stay null until initialize() assigns them.
        initialize();
        // Building deviceConfig resolves several singletons eagerly: preferences, the
        // AccountManager and, through it, ErrorLogger, SiftDataChecker, RemoteConfigHelper,
        // FirebaseAnalyticsUtil, DeviceInfoProvider and AppMarketplace, plus the current store.
        // All of these exist once the constructor returns.
        this.deviceConfig = new KochavaAnalytics(sharedPrefsProvider.get(), appHandler.get(), new KochavaTracker(application),
                new ConfigStub(), storeProvider.get(), remoteConfigProvider.get());
    }

    private void initialize() {
        // The injector providers hold only this component; each get() builds a new factory.
        this.baseActivityInjector = new ChildInjectorFactoryProvider(this);
        this.mainActivityInjector = new MainActivityInjectorFactoryProvider(this);
        this.mainNavigationInjector = new MainNavigationActivityFactoryBuilderProvider(this);
        this.startUpInjector = new StartUpActivitySubcomponentBuilderProvider(this);
        this.paymentInjector = new PaymentActivityInjectorFactoryProvider(this);
        this.orderConfirmationInjector = new OrderConfirmationInjectorFactoryProvider(this);
        this.checkoutInjector = new CheckoutActivitySubcomponentBuilderProvider(this);
        this.orderHistoryInjector = new OrderHistoryInjectorFactoryProvider(this);
        this.customBuilderInjector = new ScreenProviderFactory(this);
        this.orderDetailInjector = new OrderDetailProvider(this);
        this.customUiPickerInjector = new ProviderOfFactory(this);
        this.deepLinkInjector = new DeepLinkActivitySubcomponentBuilderProvider(this);
        this.orderFlowInjector = new OrderFlowActivityInjectorFactoryProvider(this);
        this.logoutServiceInjector = new LogoutServiceSubcomponentFactoryProvider(this);

        this.contextProvider = InstanceFactory.create((Context) application);
        // DoubleCheck runs the SwitchingProvider case on the first get() and returns that same
        // object afterwards; the id selects the case. Creating these wrappers resolves nothing, so
        // their order here doesn't matter even where one case reads another case's field.
        this.sharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        this.appHandler = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        this.deviceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        this.storeSelectorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.remoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        this.sessionTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        this.resourceUtilProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        this.deviceInfoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        this.appMarketplaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        // The store the customer chose (store search keeps it in StoreDataHelper), read at each use.
        this.storeProvider = new SwitchingProvider<>(this, 9);
        this.navigationProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        this.apiCallManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        this.lceMobileServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        this.requestHeaderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        this.stateProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
        this.ralreLioProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
        // CustomizationManager is the one singleton not built by a SwitchingProvider. It comes
        // from the app module's DateCacheProvider, which is handed the remote-config and resource
        // providers themselves plus a CacheHelperProvider over the context. DoubleCheck still
        // keeps a single instance.
        this.sessionCacheProvider = DoubleCheck.provider(new DateCacheProvider(appModule, remoteConfigProvider,
                resourceUtilProvider, new CacheHelperProvider(appModule, contextProvider)));
        this.countryConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
        this.pricingProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
        this.brazeProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
        // The view-model factory is case 19. Wrapping it in DoubleCheck means viewModelCreators()
        // builds its map once, on the first get().
        this.resourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
    }

    /**
     * Returns the same application object that contextProvider hands out.
     */
    public Context getAppContext() {
        return application;
    }

    /**
     * Each of these getters returns its DoubleCheck provider's single instance, and their names
     * differ from their types: getResourceHelper gives AppMarketplace, buildSettingsManager gives
     * RalreLio and getApiClient gives RemoteConfigHelper. Within this class the getters and the
     * provider fields are used interchangeably.
     */
    public FirebaseAnalyticsUtil getSessionTracker() {
        return sessionTrackerProvider.get();
    }

    public AppMarketplace getResourceHelper() {
        return appMarketplaceProvider.get();
    }

    public RalreLio buildSettingsManager() {
        return ralreLioProvider.get();
    }

    public RemoteConfigHelper getApiClient() {
        return remoteConfigProvider.get();
    }

    public CountryConfig getCountryConfig() {
        return countryConfigProvider.get();
    }

    public Braze getBrazeInstance() {
        return brazeProvider.get();
    }

    /**
     * The result is not cached here. Each call runs case 9, a new StoreDataHelper whose
     * getStoreData returns the process-wide current store, reading it from preferences into that
     * static field the first time. With nothing saved, this is a Store over an empty StoreInfo,
     * not null. Code that needs one store across several objects should call this once and pass
     * the result.
     */
    public Store getStore() {
        return storeProvider.get();
    }

    public KochavaAnalytics getDeviceConfig() {
        return deviceConfig;
    }

    /**
     * Each call makes a new repository over the shared ApiCallManager, service and header
     * provider. The Nit view model lambda uses it, and checkoutViewModel builds its own
     * CheckoutRepository the same way.
     */
    public CheckoutRepository checkoutRepository() {
        return new CheckoutRepository(apiCallManagerProvider.get(), lceMobileServiceProvider.get(), requestHeaderProvider.get());
    }

    /**
     * Each call builds a fresh Gson and ContextHolder. In this class, only launchViewModel uses
     * it.
     */
    public AvailableCountriesLoader countryRepository() {
        return new AvailableCountriesLoader(new ContextHolder(application), new Gson(), resourceUtilProvider.get());
    }

    /**
     * The app-wide injector: the activities and the service, keyed by their class.
     */
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // The expected size 14 matches the puts below. ImmutableMap.Builder.build() throws
        // IllegalArgumentException on a duplicate key, so adding an injector for a class already
        // listed fails when this method runs, not at compile time.
        ImmutableMap.Builder<Class<?>, Provider<?>> builder = ImmutableMap.builderWithExpectedSize(14);
        // ThrobberDialogFragment is keyed to baseActivityInjector, so this app-level map resolves
        // that dialog as well as the activities and the service. dagger.android looks up by the
        // instance's exact class, so a subclass of any key here finds no entry.
        builder.put(ThrobberDialogFragment.class, baseActivityInjector);
        builder.put(MainActivity.class, mainActivityInjector);
        builder.put(MainNavigationActivity.class, mainNavigationInjector);
        builder.put(StartUpActivity.class, startUpInjector);
        builder.put(PaymentActivity.class, paymentInjector);
        builder.put(OrderConfirmationActivity.class, orderConfirmationInjector);
        builder.put(CheckoutActivity.class, checkoutInjector);
        builder.put(OrderHistoryActivity.class, orderHistoryInjector);
        builder.put(CustomBuilderActivity.class, customBuilderInjector);
        builder.put(OrderDetailActivity.class, orderDetailInjector);
        builder.put(CustomUIPickerActivity.class, customUiPickerInjector);
        builder.put(DeepLinkActivity.class, deepLinkInjector);
        builder.put(OrderFlowActivity.class, orderFlowInjector);
        builder.put(LogoutService.class, logoutServiceInjector);
        // The raw Map cast lets the class-keyed map pass as the factory's parameter type. The
        // second, empty map is the string-keyed injector map. A new DispatchingAndroidInjector is
        // made on every call, including calls made through getActivityInjector.
        return DispatchingAndroidInjector_Factory.newInstance((java.util.Map) builder.build(), ImmutableMap.of());
    }

    public DispatchingAndroidInjector<Object> getActivityInjector() {
        return dispatchingAndroidInjector();
    }

    /**
     * The view models that the screens get through their view-model factory.
     */
    private java.util.Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelCreators() {
        // build() at the end rejects duplicate keys. app.reorder.CartViewModel and the imported
        // app.cart.CartViewModel are different classes, as are the two AccountViewModel classes,
        // so their keys can coexist. Neither SwitchingProvider entries nor lambdas cache, so each
        // get() makes a new view model from the providers as they are at that time.
        ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder = ImmutableMap.builder();
        builder.put(OnlineStoreMenuViewModel.class, new SwitchingProvider<>(this, 140));
        builder.put(MenuItemDetailsViewModel.class, new SwitchingProvider<>(this, 141));
        builder.put(PizzaBuilderViewModel.class, new SwitchingProvider<>(this, 142));
        builder.put(CustomItemViewModel.class, new SwitchingProvider<>(this, 143));
        builder.put(CustomMenuViewModel.class, new SwitchingProvider<>(this, 144));
        builder.put(app.reorder.CartViewModel.class, new SwitchingProvider<>(this, 145));
        // Ids only need to match a case in SwitchingProvider.get(); their numeric order means
        // nothing. An id without a case throws AssertionError when that view model is first
        // requested.
        builder.put(LaunchViewModel.class, new SwitchingProvider<>(this, 100));
        builder.put(MainViewModel.class, new SwitchingProvider<>(this, 101));
        builder.put(StoreSelectionViewModel.class, new SwitchingProvider<>(this, 102));
        builder.put(DrariTiaViewModel.class, new SwitchingProvider<>(this, 103));
        builder.put(GaldeRaViewModel.class, new SwitchingProvider<>(this, 104));
        // Puts more entries into the same builder; any key it puts that is also put here makes
        // build() throw.
        OrderFlowViewModels.addTo(builder, this);
        builder.put(CartViewModel.class, new SwitchingProvider<>(this, 105));
        builder.put(CheckoutViewModel.class, new SwitchingProvider<>(this, 106));
        // NitRequestHelper receives the Store object current when this view model is built, so a
        // store saved later through StoreDataHelper.saveStore is a different object this instance
        // does not hold.
        builder.put(app.injection5.NitViewModel.class, () -> new app.injection5.NitViewModel(resourceUtilProvider.get(), checkoutRepository(),
                new app.injection5.NitRequestHelper(getStore(), appHandler.get(), deviceInfoProvider.get()), deviceInfoProvider.get(), getApiClient(),
                new CoroutinesDispatcherProvider()));
        builder.put(DealsViewModel.class, new SwitchingProvider<>(this, 108));
        accountViewModelCreators(builder);
        builder.put(orderhistory.OrderHistoryViewModel.class, new SwitchingProvider<>(this, 150));
        builder.put(orderhistory.OrderDetailViewModel.class, new SwitchingProvider<>(this, 151));
        builder.put(orderhistory.PastOrdersViewModel.class, () -> new orderhistory.PastOrdersViewModel(resourceUtilProvider.get()));
        builder.put(orderhistory.QrCodeViewModel.class, () -> new orderhistory.QrCodeViewModel(appHandler.get(), resourceUtilProvider.get()));
        builder.put(orderhistory.OrderDetailsViewModel.class, new SwitchingProvider<>(this, 152));
        builder.put(app.order2.OrderTrackerViewModel.class, new SwitchingProvider<>(this, 153));
        orderViewModelCreators(builder);
        settingsViewModelCreators(builder);
        // navigationProvider.get() and getApiClient() appear twice here but return the same
        // singletons, so DeepLinkDependencies and the view model share them. The PromoCodeManager
        // is new and wraps the shared CartState and preferences.
        builder.put(com.alvolio.common.deeplink.DeepLinkViewModel.class, () -> new com.alvolio.common.deeplink.DeepLinkViewModel(CartState.INSTANCE, getStore(),
                navigationProvider.get(), new PromoCodeManager(CartState.INSTANCE, timeProvider(), sharedPrefsProvider.get()), sharedPrefsProvider.get(),
                getSessionTracker(), getApiClient(), new OrderAnalyticsParams(), cartCacheHelper(),
                new deeplink.DeepLinkDependencies(getApiClient(), navigationProvider.get()), appHandler.get()));
        paymentViewModelCreators(builder);
        return builder.build();
    }

    /** The payment screens' view models: the saved cards (PaymentActivity) and adding a card (AddCardFragment). */
    private void paymentViewModelCreators(ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder) {
        // Each payment view model builds its own PaymentTokenRepository. The view model and its
        // GooglePayRequestBuilder each get the single ErrorLogger, and each makes a separate
        // getStore() call; these return the same Store object unless the store is saved in
        // between.
        builder.put(app.creditcard.PaymentTokenViewModel.class, () -> new app.creditcard.PaymentTokenViewModel(
                new PaymentTokenRepository(apiCallManagerProvider.get(), requestHeaderProvider.get(), lceMobileServiceProvider.get()),
                navigationProvider.get(), appHandler.get(), sharedPrefsProvider.get(), cartCacheHelper(), resourceUtilProvider.get(),
                deviceProvider.get(), new app.creditcard.GooglePayRequestBuilder(application, appHandler.get(), CartState.INSTANCE,
                        new app.creditcard.NameFormatter(), getStore(), getCountryConfig(), new ConfigStub(), deviceProvider.get()),
                getStore(), CartState.INSTANCE, getApiClient(),
                new app.creditcard.PaymentAnalyticsLogger(new OrderAnalyticsParams(), getSessionTracker()), getResourceHelper(),
                new CoroutinesDispatcherProvider(), deviceInfoProvider.get()));
        // CreditCardAnalytics receives pricingProvider's CardTypeList, the one list case 17 builds
        // from remote config, along with its own OrderAnalyticsParams and store lookup.
        builder.put(app.injection3.PaymentTokenizationViewModel.class, () -> new app.injection3.PaymentTokenizationViewModel(
                CartState.INSTANCE, getStore(), cartCacheHelper(), getCountryConfig(), appHandler.get(), resourceUtilProvider.get(),
                LocaleManager.INSTANCE, new app.cardinal.CardInfoBuilder(), new ConfigStub(), deviceProvider.get(),
                OrderFlowViewModels.azureRepository(this),
                new PaymentTokenRepository(apiCallManagerProvider.get(), requestHeaderProvider.get(), lceMobileServiceProvider.get()),
                sharedPrefsProvider.get(), new CoroutinesDispatcherProvider(),
                new app.injection3.CreditCardAnalytics(getSessionTracker(), new OrderAnalyticsParams(), getStore(), pricingProvider.get()),
                getApiClient(), deviceInfoProvider.get()));
        // Each MonthYearViewModel gets a new DateRangeChecker; only the ResourceUtil is shared.
        builder.put(monthyearpicker.MonthYearViewModel.class, () -> new monthyearpicker.MonthYearViewModel(new DateRangeChecker(), resourceUtilProvider.get()));
    }

    /**
     * One ConfigStub serves both AppBuildInfo and the view model's own config argument, where most
     * builders here make a new ConfigStub at each use. cardsDependencies(), customMenuUseCase(),
     * qualtricsClient(), fingerprintProfiler() and countryRepository() each build new objects on
     * this call, so launch view models share none of them.
     */
    private LaunchViewModel launchViewModel() {
        ConfigStub configStub = new ConfigStub();
        return new LaunchViewModel(
                new AgreementTextProvider(resourceUtilProvider.get(), sharedPrefsProvider.get(), getCountryConfig(),
                        getApiClient(), getSessionTracker()),
                cardsDependencies(), getSessionTracker(), deviceProvider.get(), getApiClient(),
                new AppBuildInfo(configStub), customerSessionManager(), resourceUtilProvider.get(),
                new OrderAnalyticsParams(), configStub, sessionCacheProvider.get(), customMenuUseCase(),
                sharedPrefsProvider.get(), getResourceHelper(), qualtricsClient(), fingerprintProfiler(),
                countryRepository(), new CoroutinesDispatcherProvider(), deviceInfoProvider.get());
    }

    /**
     * One OrderAnalyticsParams is shared by this view model's OrderHistoryAnalytics and
     * LoginFailureTracker. notificationHelper() builds its own CardsDependencies and
     * cardsDependencies() builds another, so this view model ends up with two.
     */
    private MainViewModel mainViewModel() {
        OrderAnalyticsParams params = new OrderAnalyticsParams();
        return new MainViewModel(new ReorderManager(sharedPrefsProvider.get(), getApiClient()),
                new OrderHistoryRepository(apiCallManagerProvider.get(), lceMobileServiceProvider.get()),
                accountRepository(),
                navigationProvider.get(), appHandler.get(), deviceConfig, sharedPrefsProvider.get(), DeviceInfo.INSTANCE,
                getSessionTracker(), resourceUtilProvider.get(), getApiClient(),
                new OrderHistoryAnalytics(params, getSessionTracker()), sessionCacheProvider.get(),
                new LoginFailureTracker(params, getSessionTracker()), new CryptoStub(), new ConfigStub(),
                notificationHelper(), LocaleManager.INSTANCE,
                targetedMessagingSupervisor(),
                cardsDependencies(), new CoroutinesDispatcherProvider(), deviceInfoProvider.get());
    }

    private StoreSelectionViewModel storeSelectionViewModel() {
        return new StoreSelectionViewModel(navigationProvider.get(), getApiClient());
    }

    /**
     * This DealsRepository is built fresh here; the Deals view model (case 108) builds a separate
     * one over the same preferences and remote config.
     */
    private DrariTiaViewModel drariTiaViewModel() {
        return new DrariTiaViewModel(getSessionTracker(), sessionCacheProvider.get(),
                new DealsRepository(new CoroutinesDispatcherProvider(), sharedPrefsProvider.get(), getApiClient(), LocaleManager.INSTANCE),
                appHandler.get(), sharedPrefsProvider.get(), new AmexEnabledChecker(getApiClient()));
    }

    private OnlineStoreMenuViewModel onlineStoreMenuViewModel() {
        // The local passes the one process-wide cart to the view model, its PromoCodeManager and
        // its AlleVexUseCase, so all three act on the same CartState.
        CartState cart = CartState.INSTANCE;
        // getStore() is called separately for the view model, StoreMenuAnalytics, AlleVexUseCase
        // and CouponRepository; they agree unless the store is saved while this runs.
        // customMenuUseCase() and createOrderListHelper(this) each build new objects per view
        // model.
        return new OnlineStoreMenuViewModel(cart, getStore(), getApiClient(), navigationProvider.get(),
                new MenuItemTextFormatter(resourceUtilProvider.get(), getApiClient()),
                cartCacheHelper(), resourceUtilProvider.get(),
                sessionCacheProvider.get(), cartAnalytics(), getCountryConfig(), appHandler.get(), customMenuUseCase(),
                sharedPrefsProvider.get(), deviceConfig,
                new StoreMenuAnalytics(getStore(), navigationProvider.get(), FirebaseAnalytics.getInstance(application), getSessionTracker()),
                new PromoCodeManager(cart, timeProvider(), sharedPrefsProvider.get()),
                new AlleVexUseCase(cart, appHandler.get(), deviceInfoProvider.get(),
                        new AlleVexRepository(apiCallManagerProvider.get(), lceMobileServiceProvider.get(), requestHeaderProvider.get()),
                        new CoroutinesDispatcherProvider(), DeviceInfo.INSTANCE, sharedPrefsProvider.get(), resourceUtilProvider.get(),
                        getStore(), navigationProvider.get()),
                new SpannableFormatter(resourceUtilProvider.get()), new LogHolder(), new CouponRepository(getApiClient(), getStore()),
                createOrderListHelper(this), deviceProvider.get(),
                storeMenuRepository(),
                deviceInfoProvider.get(), new CoroutinesDispatcherProvider());
    }

    /**
     * The formatter and SpannableFormatter both get the single ResourceUtil;
     * favoriteMenuItemsUseCase() adds its own repository and analytics for this view model.
     */
    private MenuItemDetailsViewModel menuItemDetailsViewModel() {
        return new MenuItemDetailsViewModel(new MenuItemTextFormatter(resourceUtilProvider.get(), getApiClient()), CartState.INSTANCE,
                resourceUtilProvider.get(), LocaleManager.INSTANCE, appHandler.get(), navigationProvider.get(), sessionCacheProvider.get(),
                new SpannableFormatter(resourceUtilProvider.get()),
                favoriteMenuItemsUseCase(),
                new app.menu.favorites.AnalyticsHolder(new OrderAnalyticsParams(), getSessionTracker()), getApiClient(), new CoroutinesDispatcherProvider(), deviceInfoProvider.get());
    }

    /**
     * The ImageCacheManager here gets imageDiskCache(), which goes through the module provider
     * again. customMenuUseCase() makes a second ImageCacheManager with another disk-cache lookup,
     * so this view model holds two.
     */
    private PizzaBuilderViewModel pizzaBuilderViewModel() {
        return new PizzaBuilderViewModel(CartState.INSTANCE, getStore(), resourceUtilProvider.get(), getCountryConfig(), cartAnalytics(),
                navigationProvider.get(), customMenuUseCase(), deviceProvider.get(),
                new CustomMenuAnalytics(new OrderAnalyticsParams(), getSessionTracker(), getStore()), deviceConfig,
                new ImageCacheManager(application, imageDiskCache(), sharedPrefsProvider.get()), getApiClient(),
                new CoroutinesDispatcherProvider(), deviceInfoProvider.get());
    }

    /**
     * ToppingSelectionManager.INSTANCE is the process-wide selection state that the topping row
     * rules also read, so this view model and the topping rows see the same selections.
     */
    private CustomItemViewModel customItemViewModel() {
        return new CustomItemViewModel(CartState.INSTANCE, getStore(), ToppingSelectionManager.INSTANCE, resourceUtilProvider.get(),
                getCountryConfig(), cartAnalytics(), customMenuUseCase(),
                new CustomMenuAnalytics(new OrderAnalyticsParams(), getSessionTracker(), getStore()), deviceProvider.get(), deviceConfig,
                sharedPrefsProvider.get(), getApiClient(), navigationProvider.get(), new CoroutinesDispatcherProvider(),
                deviceInfoProvider.get());
    }

    /**
     * Only the store and the StoreMenuRepository are specific to this view model; the rest are the
     * shared singletons plus a new dispatcher provider.
     */
    private app.reorder.CartViewModel reorderCartViewModel() {
        return new app.reorder.CartViewModel(navigationProvider.get(), appHandler.get(), getStore(),
                storeMenuRepository(),
                sharedPrefsProvider.get(), getSessionTracker(), deviceInfoProvider.get(), getApiClient(), new CoroutinesDispatcherProvider());
    }

    /**
     * Each call makes a new CartAnalytics with the store current at that moment. cartViewModel
     * builds its own instead, so that its analytics use the same store as its price use case.
     */
    private CartAnalytics cartAnalytics() {
        return new CartAnalytics(CartState.INSTANCE, navigationProvider.get(), getSessionTracker(), new OrderAnalyticsParams(),
                getCountryConfig(), getStore());
    }

    /** The cart kept on disk and the delivery being ordered, one each for the cart and checkout screens. */
    private final CartCacheData cartCacheData = new CartCacheData();
    /**
     * The same Delivery also reaches ConfirmOrderViewModel, GuestCreateAccountViewModel and
     * GuestAccountExistsViewModel, so every view model built by this component holds this one
     * object.
     */
    private final Delivery delivery = new Delivery();

    /**
     * Each call makes a new helper, but every helper wraps the same CartCacheData field, CartState
     * and preferences, so helpers given to different view models act on one cart cache.
     */
    private CartCacheHelper cartCacheHelper() {
        return new CartCacheHelper(CartState.INSTANCE, cartCacheData, sharedPrefsProvider.get());
    }

    /**
     * The store comes in as a parameter so the caller and this use case price against one Store
     * object; OrderFailureAnalytics gets that store too. The delivery field and a fresh
     * cartCacheHelper() go in as well.
     */
    private CartPriceUseCase cartPriceUseCase(Store store) {
        return new CartPriceUseCase(CartState.INSTANCE, store, delivery, cartCacheHelper(), appHandler.get(),
                deviceInfoProvider.get(), navigationProvider.get(),
                new CartPriceRepository(apiCallManagerProvider.get(), lceMobileServiceProvider.get()),
                new PromoCodeManager(CartState.INSTANCE, timeProvider(), sharedPrefsProvider.get()), new CoroutinesDispatcherProvider(),
                new OrderFailureAnalytics(new OrderAnalyticsParams(), getSessionTracker(), CartState.INSTANCE, navigationProvider.get(), store));
    }

    /** The cart and checkout work on the store the customer chose. */
    private CartViewModel cartViewModel() {
        // The store is read once and passed to CartAnalytics and cartPriceUseCase, so all three
        // see one Store object.
        Store store = getStore();
        return new CartViewModel(CartState.INSTANCE, store, getApiClient(), cartCacheHelper(),
                new CartAnalytics(CartState.INSTANCE, navigationProvider.get(), getSessionTracker(), new OrderAnalyticsParams(), getCountryConfig(), store),
                resourceUtilProvider.get(), appHandler.get(), cartPriceUseCase(store),
                storeMenuRepository(),
                navigationProvider.get(),
                accountRepository(),
                new RequestFactory(deviceInfoProvider.get()), getDeviceConfig(),
                favoriteMenuItemsUseCase(),
                deviceInfoProvider.get(), new CoroutinesDispatcherProvider());
    }

    private CheckoutViewModel checkoutViewModel() {
        // store is read once so the analytics tracker, 3DS request builder, failure analytics,
        // price use case and DecisionManagerProfiler all agree; prefs is the single
        // PreferenceStore in any case.
        Store store = getStore();
        PreferenceStore prefs = sharedPrefsProvider.get();
        // This TMXConfig gets only the context, whereas fingerprintProfiler() builds its own
        // config with timeouts and retries. Each checkout view model gets a new config.
        TMXConfig config = new TMXConfig();
        config.setContext(application);
        // customerSessionManager() is called twice, here and for Cardinal3DSRequestBuilder, giving
        // two managers over the same preferences. cartPriceUseCase(store) builds a use case
        // separate from the one inside any CartViewModel.
        return new CheckoutViewModel(store, CartState.INSTANCE, cartCacheHelper(),
                new Cardinal3DSManager(application, deviceProvider.get(), new ConfigStub()), delivery, customerSessionManager(),
                new CheckoutRepository(apiCallManagerProvider.get(), lceMobileServiceProvider.get(), requestHeaderProvider.get()),
                new PaymentTokenRepository(apiCallManagerProvider.get(), requestHeaderProvider.get(), lceMobileServiceProvider.get()),
                navigationProvider.get(), getCountryConfig(), appHandler.get(), resourceUtilProvider.get(), prefs,
                new CheckoutAnalyticsTracker(CartState.INSTANCE, store, cardsDependencies(), getCountryConfig(), navigationProvider.get(),
                        new OrderAnalyticsParams(), getDeviceConfig(), getSessionTracker()),
                getApiClient(),
                new Cardinal3DSRequestBuilder(CartState.INSTANCE, store, customerSessionManager(), prefs, appHandler.get(), deviceInfoProvider.get()),
                new OrderFailureAnalytics(new OrderAnalyticsParams(), getSessionTracker(), CartState.INSTANCE, navigationProvider.get(), store),
                new PromoCodeManager(CartState.INSTANCE, timeProvider(), prefs), cartPriceUseCase(store), deviceProvider.get(),
                getResourceHelper(),
                new DecisionManagerProfiler(store, deviceProvider.get(), prefs, getApiClient(),
                        new FingerprintAnalytics(new OrderAnalyticsParams(), getSessionTracker()), config, TMXProfiling.getInstance()),
                new AmexEnabledChecker(getApiClient()), deviceInfoProvider.get(), new CoroutinesDispatcherProvider());
    }

    /**
     * Each call makes a new object, with new DateTime() taken at that moment; application fills
     * two of its parameters. Case 1 receives this method as c::cardsDependencies because it calls
     * appHandler.get(), and calling it while case 1 builds the AccountManager would re-enter that
     * provider.
     */
    CardsDependencies cardsDependencies() {
        return new CardsDependencies(CartState.INSTANCE, getBrazeInstance(), application, appHandler.get(), application,
                new ConfigStub(), getApiClient(), sharedPrefsProvider.get(), getStore(), new DateTime());
    }

    /**
     * Case 5 receives this as a method reference. Building it calls navigationProvider.get(),
     * whose OrderRepository needs ApiCallManager, which calls getSessionTracker(); running it
     * inside case 5 would therefore re-enter the provider being built.
     */
    QualtricsClient qualtricsClient() {
        return new QualtricsClient(application, Qualtrics.instance(), new ConfigStub(), notificationHelper(), getApiClient(),
                LocaleManager.INSTANCE, appHandler.get(), navigationProvider.get(),
                new ForceUpdatePrompt(resourceUtilProvider.get(), new ConfigStub()), deviceProvider.get());
    }

    /**
     * Also reaches case 5 as a method reference, because it calls getSessionTracker(), the very
     * object case 5 is building.
     */
    QualtricsCountdownTimer qualtricsCountdownTimer() {
        return new QualtricsCountdownTimer(EmptyUtil.INSTANCE, getSessionTracker());
    }

    /**
     * Each call fetches the NotificationManager system service and makes a new
     * NotificationRepository, failure tracker and CardsDependencies. provideHomeController exposes
     * this method to code outside the class.
     */
    private NotificationHelper notificationHelper() {
        return new NotificationHelper(application, appHandler.get(), cardsDependencies(), deviceInfoProvider.get(),
                DeviceInfo.INSTANCE, navigationProvider.get(),
                (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE),
                new NotificationFailureTracker(new OrderAnalyticsParams(), getSessionTracker()),
                new NotificationRepository(apiCallManagerProvider.get(), lceMobileServiceProvider.get()),
                sharedPrefsProvider.get(), new CoroutinesDispatcherProvider());
    }

    /**
     * Every helper here wraps the same PreferenceStore, so they read and write one preferences
     * file. StoreDataHelper keeps its current store in a static field, so this new helper sees a
     * store that any other helper saved.
     */
    CustomerSessionManager customerSessionManager() {
        PreferenceStore prefs = sharedPrefsProvider.get();
        PreviousDeliveryAddressHelper previousAddresses = new PreviousDeliveryAddressHelper(prefs, LocaleManager.INSTANCE,
                resourceUtilProvider.get(), deviceProvider.get());
        return new CustomerSessionManager(new StoreDataHelper(prefs),
                new PromoCodeManager(CartState.INSTANCE, timeProvider(), prefs), new DeliveryCustomerDataHelper(prefs),
                new CurrentDeliveryAddressHelper(prefs, LocaleManager.INSTANCE, resourceUtilProvider.get()),
                previousAddresses, prefs, new PreviousDeliveryAddressMigration(prefs));
    }

    /**
     * getStore() is called twice, for the use case and for its analytics. Each call also builds a
     * new ImageCacheManager over a fresh imageDiskCache() result.
     */
    private CustomMenuUseCase customMenuUseCase() {
        OrderAnalyticsParams params = new OrderAnalyticsParams();
        return new CustomMenuUseCase(getStore(), appHandler.get(), deviceInfoProvider.get(), ToppingSelectionManager.INSTANCE,
                new CustomMenuAnalytics(params, getSessionTracker(), getStore()), navigationProvider.get(),
                new CustomMenuRepository(apiCallManagerProvider.get(), lceMobileServiceProvider.get()),
                new ImageCacheManager(application, imageDiskCache(), sharedPrefsProvider.get()));
    }

    /**
     * The settings are a 20-second connection timeout, 3 retries and 180 seconds as the screen-off
     * timeout. A new connections object, config and profiler are built each time launchViewModel
     * runs.
     */
    private FingerprintProfiler fingerprintProfiler() {
        TMXProfilingConnections connections = new TMXProfilingConnections();
        connections.setConnectionTimeout(20, TimeUnit.SECONDS);
        connections.setRetryTimes(3);
        TMXConfig config = new TMXConfig();
        config.setContext(application);
        config.setScreenOffTimeout(180, TimeUnit.SECONDS);
        config.setProfilingConnections(connections);
        return new FingerprintProfiler(config, TMXProfiling.getInstance(), deviceProvider.get(), sharedPrefsProvider.get(),
                getApiClient(), new FingerprintAnalytics(new OrderAnalyticsParams(), getSessionTracker()));
    }

    private TargetedMessagingSupervisor targetedMessagingSupervisor() {
        // One LocationHelper goes to both the LocationPreferenceSaver and the supervisor, so both
        // work with the same helper.
        LocationHelper locationHelper = provideSessionManager(this);
        return new TargetedMessagingSupervisor(
                new LocationPreferenceSaver(LocaleManager.INSTANCE, sharedPrefsProvider.get(), locationHelper, getResourceHelper()),
                new DateRangeChecker(), getApiClient(), getSessionTracker(), new OrderAnalyticsParams(), locationHelper,
                new CoroutinesDispatcherProvider());
    }

    /**
     * The disk cache of the custom menu images, opened through the module's provider.
     */
    private DiskLruCache imageDiskCache() {
        // A new RemoteConfigProvider is made on each call, and its get() result is cast to
        // DiskLruCache. Nothing here caches that result, so adProvider, customMenuUseCase and
        // pizzaBuilderViewModel each go through the module again.
        return (DiskLruCache) new RemoteConfigProvider(remoteConfigModule, contextProvider, 0).get();
    }

    private Provider<OkHttpClient> okHttpClient() {
        // Each get() builds a new OkHttpClient with new logging and header interceptors. OkHttp
        // runs application interceptors in the order they are added, so each one sees the request
        // as changed by those before it.
        return () -> {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BASIC logs only the request and response lines, with no headers or bodies.
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            return new OkHttpClient.Builder()
                    .addInterceptor((Interceptor) new CacheAndServiceProvider(imageModule, contextProvider).get())
                    .addInterceptor(logging)
                    .addInterceptor(new LceSecurityInterceptor())
                    .addInterceptor(new HeadersInterceptor(new ConfigStub(), sharedPrefsProvider.get(), getApiClient()))
                    .build();
        };
    }

    /**
     * Each caller gets a new SystemTimeProvider; none is shared.
     */
    private TimeProvider timeProvider() {
        return new TimeProvider.SystemTimeProvider();
    }

    /**
     * Returns FirebaseAppCheck for the default Firebase app; in this class only ApiCallManager
     * (case 11) receives it.
     */
    private FirebaseAppCheck appCheck() {
        return FirebaseAppCheck.getInstance();
    }

    private Provider<Retrofit> retrofit() {
        // RetrofitProvider receives the okHttpClient provider and a lambda for
        // PreferencesBuildConfig, so preferences are read when it asks, not here. Case 12 calls
        // this method once, since lceMobileServiceProvider is DoubleCheck-wrapped.
        return new RetrofitProvider(retrofitModule, okHttpClient(), () -> new PreferencesBuildConfig(sharedPrefsProvider.get(), new ConfigStub()));
    }

    /**
     * These static methods let other injector classes build objects with the component passed
     * explicitly; the StoreSearchFragment injector calls provideSessionManager and
     * provideDeviceInfo. Each returns a new object per call.
     */
    public static NotificationHelper provideHomeController(AppComponent component) {
        return component.notificationHelper();
    }

    public static AgreementTextProvider createTosPpHelper(AppComponent component) {
        return new AgreementTextProvider(component.resourceUtilProvider.get(), component.sharedPrefsProvider.get(),
                component.getCountryConfig(), component.getApiClient(), component.getSessionTracker());
    }

    /**
     * Alias of createTosPpHelper, returning a new AgreementTextProvider built the same way.
     */
    public static AgreementTextProvider provideLocaleUtil(AppComponent component) {
        return createTosPpHelper(component);
    }

    public static PhoneNumberFilter createOrderListHelper(AppComponent component) {
        return new PhoneNumberFilter(component.application, component.getApiClient());
    }

    /**
     * Alias of createOrderListHelper, returning a new PhoneNumberFilter each call.
     */
    public static PhoneNumberFilter provideOrderListDependency(AppComponent component) {
        return createOrderListHelper(component);
    }

    /**
     * Builds a new LocationHelper per call from the ErrorLogger, preferences and AppMarketplace
     * singletons; targetedMessagingSupervisor and UserSettingsViewModel take one each.
     */
    public static LocationHelper provideSessionManager(AppComponent component) {
        return new LocationHelper(component.application, component.deviceProvider.get(), component.sharedPrefsProvider.get(),
                component.getResourceHelper());
    }

    /**
     * Builds a new LocationServiceChecker that needs only the application.
     */
    public static LocationServiceChecker provideDeviceInfo(AppComponent component) {
        return new LocationServiceChecker(component.application);
    }

    /** The account screens' view models (MainNavigationActivity's graph). */
    private void accountViewModelCreators(ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder) {
        // NavigationEvents.INSTANCE is one shared object, so SummaryViewModel, LoginViewModel and
        // com.alvolio.account.AccountViewModel all receive the same events holder.
        builder.put(app.account.SummaryViewModel.class, () -> new app.account.SummaryViewModel(appHandler.get(), deviceProvider.get(),
                createOrderListHelper(this), app.navigation.NavigationEvents.INSTANCE, getSessionTracker(),
                new app.account.AnalyticsHolder(getSessionTracker()), navigationProvider.get(), sharedPrefsProvider.get(),
                new CoroutinesDispatcherProvider(), deviceInfoProvider.get(), getApiClient()));
        // PasswordUtils.INSTANCE and DeviceInfo.INSTANCE are shared objects, while
        // accountRepository() and the LoginFailureTracker are new for each login view model.
        builder.put(app.login.LoginViewModel.class, () -> new app.login.LoginViewModel(resourceUtilProvider.get(), appHandler.get(),
                deviceProvider.get(), DeviceInfo.INSTANCE, accountRepository(), deviceConfig, sharedPrefsProvider.get(),
                new CryptoStub(), com.alvolio.util.PasswordUtils.INSTANCE, getSessionTracker(), app.navigation.NavigationEvents.INSTANCE,
                navigationProvider.get(), new LoginFailureTracker(new OrderAnalyticsParams(), getSessionTracker()), new ConfigStub(),
                new CoroutinesDispatcherProvider(), deviceInfoProvider.get(), getApiClient()));
        builder.put(app.account.CreateAccountViewModel.class, () -> new app.account.CreateAccountViewModel(accountRepository(),
                createTosPpHelper(this), resourceUtilProvider.get(), com.alvolio.util.PasswordUtils.INSTANCE, appHandler.get(),
                deviceConfig, deviceProvider.get(), new app.account.FirebaseAnalyticsHolder(getSessionTracker()),
                new app.config.SpannableFormatter(resourceUtilProvider.get()), accountAnalytics(), LocaleManager.INSTANCE,
                deviceInfoProvider.get(), new CoroutinesDispatcherProvider(), getApiClient(), sharedPrefsProvider.get()));
        builder.put(app.account.ForgotPasswordViewModel.class, () -> new app.account.ForgotPasswordViewModel(resourceUtilProvider.get(),
                accountRepository(), com.alvolio.util.PasswordUtils.INSTANCE, getSessionTracker(), accountAnalytics(),
                deviceInfoProvider.get(), new CoroutinesDispatcherProvider(), getApiClient()));
        builder.put(app.account.SecurityViewModel.class, () -> new app.account.SecurityViewModel(resourceUtilProvider.get(), appHandler.get(),
                accountRepository(), com.alvolio.util.PasswordUtils.INSTANCE, getSessionTracker(), deviceProvider.get(),
                accountAnalytics(), new CoroutinesDispatcherProvider(), deviceInfoProvider.get(), getApiClient()));
        builder.put(app.account.UpdateAccountViewModel.class, () -> new app.account.UpdateAccountViewModel(resourceUtilProvider.get(),
                appHandler.get(), createTosPpHelper(this), accountRepository(), new app.config.SpannableFormatter(resourceUtilProvider.get()),
                new app.account.UpdateAccountAnalytics(getSessionTracker()), deviceProvider.get(), accountAnalytics(), sharedPrefsProvider.get(),
                getApiClient(), deviceInfoProvider.get(), new CoroutinesDispatcherProvider()));
        builder.put(app.account.DisableAccountViewModel.class, () -> new app.account.DisableAccountViewModel(resourceUtilProvider.get(),
                accountRepository(), com.alvolio.util.PasswordUtils.INSTANCE, appHandler.get(), getSessionTracker(),
                deviceInfoProvider.get(), new CoroutinesDispatcherProvider(), getApiClient(), accountAnalytics()));
        builder.put(app.account.ProfileFollowUpViewModel.class, () -> new app.account.ProfileFollowUpViewModel(appHandler.get(),
                accountRepository(), resourceUtilProvider.get(), new app.config.SpannableFormatter(resourceUtilProvider.get()),
                getSessionTracker(), accountAnalytics(), getApiClient(), new app.account.RequestFactory(deviceInfoProvider.get()),
                deviceInfoProvider.get(), new CoroutinesDispatcherProvider()));
        // com.alvolio.account.AccountViewModel and app.account.AccountViewModel are separate keys,
        // so each screen gets the class it asks the factory for.
        builder.put(com.alvolio.account.AccountViewModel.class, () -> new com.alvolio.account.AccountViewModel(accountRepository(),
                new app.account.RequestFactory(deviceInfoProvider.get()), resourceUtilProvider.get(), appHandler.get(), deviceProvider.get(),
                app.navigation.NavigationEvents.INSTANCE, getSessionTracker(), new CoroutinesDispatcherProvider(),
                deviceInfoProvider.get(), getApiClient()));
        builder.put(app.account.AccountViewModel.class, () -> new app.account.AccountViewModel(getSessionTracker(), sharedPrefsProvider.get(),
                appHandler.get(), resourceUtilProvider.get(), new AmexEnabledChecker(getApiClient()), new CoroutinesDispatcherProvider(),
                deviceInfoProvider.get(), getApiClient()));
        builder.put(app.account.ContactInfoViewModel.class, () -> new app.account.ContactInfoViewModel(appHandler.get(), resourceUtilProvider.get(),
                createOrderListHelper(this), com.alvolio.util.PasswordUtils.INSTANCE, getSessionTracker(), deviceProvider.get(),
                customerSessionManager(), navigationProvider.get(), getCountryConfig(), new CoroutinesDispatcherProvider(),
                deviceInfoProvider.get(), getApiClient()));
        builder.put(app.rewards.ChallengesViewModel.class, () -> new app.rewards.ChallengesViewModel(getSessionTracker()));
        // A whole CardsDependencies is built, with a new DateTime and its own appHandler and
        // getStore() calls, only to read its Braze. Both card update handlers are new per view
        // model.
        builder.put(app.rewards.RewardsViewModel.class, () -> new app.rewards.RewardsViewModel(sharedPrefsProvider.get(), cardsDependencies().getBraze(),
                new com.alvolio.analytics.braze.RewardsCardsUpdateHandler(), new com.alvolio.analytics.braze.ActiveChallengeCardsUpdateHandler(),
                resourceUtilProvider.get()));
    }

    /** The placed order's screens' view models: confirmation, guest account, favourites. */
    private void orderViewModelCreators(ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder) {
        // This gets the shared delivery field and a new StoreDataHelper. Its PrizeMessageChecker
        // is a separate instance from the one DialogViewModel gets below, though both use the same
        // preferences and remote config.
        builder.put(com.alvolio.confirmorder.ConfirmOrderViewModel.class, () -> new com.alvolio.confirmorder.ConfirmOrderViewModel(
                appHandler.get(), CartState.INSTANCE, resourceUtilProvider.get(), deviceProvider.get(), app.config.TimeValidator.INSTANCE,
                new app.config.NetworkStub(), getSessionTracker(), createOrderListHelper(this), getApiClient(), getStore(),
                customerSessionManager(), navigationProvider.get(), sharedPrefsProvider.get(), delivery,
                new ReorderManager(sharedPrefsProvider.get(), getApiClient()),
                new app.galbemex.PrizeMessageChecker(sharedPrefsProvider.get(), getApiClient()), new StoreDataHelper(sharedPrefsProvider.get()),
                new app.allevex.AlleVexAnalytics(getSessionTracker()), alleVexUseCase(), new AmexEnabledChecker(getApiClient()),
                new confirmorder.MarketingConfigRepository(getApiClient(), new DateRangeChecker(), new SpannableFormatter(resourceUtilProvider.get())),
                new CoroutinesDispatcherProvider(), deviceInfoProvider.get()));
        // linkOrderToAccountUseCase() builds another AccountRepository besides the
        // accountRepository() argument, so each guest view model holds two repositories.
        builder.put(confirmorder.GuestCreateAccountViewModel.class, () -> new confirmorder.GuestCreateAccountViewModel(createTosPpHelper(this),
                accountRepository(), com.alvolio.util.PasswordUtils.INSTANCE, deviceProvider.get(), appHandler.get(), sharedPrefsProvider.get(),
                new app.config.NetworkStub(), resourceUtilProvider.get(), new CryptoStub(), getSessionTracker(), navigationProvider.get(),
                customerSessionManager(), new confirmorder.AnalyticsHolder(getSessionTracker()), new SpannableFormatter(resourceUtilProvider.get()),
                delivery, linkOrderToAccountUseCase(), new CoroutinesDispatcherProvider(), deviceInfoProvider.get(), getApiClient()));
        builder.put(confirmorder.GuestAccountExistsViewModel.class, () -> new confirmorder.GuestAccountExistsViewModel(deviceProvider.get(),
                com.alvolio.util.PasswordUtils.INSTANCE, sharedPrefsProvider.get(), navigationProvider.get(), delivery, new app.config.NetworkStub(),
                customerSessionManager(), new CryptoStub(), DeviceInfo.INSTANCE, new LoginFailureTracker(new OrderAnalyticsParams(), getSessionTracker()),
                accountRepository(), appHandler.get(), deviceConfig, resourceUtilProvider.get(), accountAnalytics(),
                new confirmorder.AnalyticsTracker(getSessionTracker()), linkOrderToAccountUseCase(), new CoroutinesDispatcherProvider(),
                deviceInfoProvider.get(), getApiClient()));
        builder.put(app.account.FavoriteItemsViewModel.class, () -> new app.account.FavoriteItemsViewModel(appHandler.get(),
                new FavoriteItemsAnalytics(new OrderAnalyticsParams(), getSessionTracker()),
                favoriteMenuItemsUseCase(),
                getApiClient(), new CoroutinesDispatcherProvider(), deviceInfoProvider.get()));
        // EventBus.getDefault() is the library's shared bus, so this view model and any other code
        // using getDefault() talk over one bus.
        builder.put(app.allevex.AlleVexViewModel.class, () -> new app.allevex.AlleVexViewModel(alleVexUseCase(), getApiClient(),
                navigationProvider.get(), sharedPrefsProvider.get(), CartState.INSTANCE, org.greenrobot.eventbus.EventBus.getDefault(),
                new CoroutinesDispatcherProvider(), deviceInfoProvider.get()));
        // PrizeRepository gets the three shared network singletons. DialogViewModel reads its
        // prize request delay and terms URL through this RemoteConfigHelper's
        // FirebaseRemoteConfig.
        builder.put(app.galbemex.DialogViewModel.class, () -> new app.galbemex.DialogViewModel(new app.galbemex.PrizeRepository(
                apiCallManagerProvider.get(), lceMobileServiceProvider.get(), requestHeaderProvider.get()),
                new app.galbemex.PrizeMessageChecker(sharedPrefsProvider.get(), getApiClient()), sharedPrefsProvider.get(), getApiClient(),
                new app.galbemex.GalbeMexTracker(new OrderAnalyticsParams(), getSessionTracker()), new CoroutinesDispatcherProvider(),
                deviceInfoProvider.get()));
        builder.put(draritia.AnalyticsViewModel.class, () -> new draritia.AnalyticsViewModel(getSessionTracker()));
    }

    /**
     * Each call makes a new use case with its own AccountRepository over the shared preferences
     * and AccountManager.
     */
    private app.account.LinkOrderToAccountUseCase linkOrderToAccountUseCase() {
        return new app.account.LinkOrderToAccountUseCase(accountRepository(), appHandler.get(), sharedPrefsProvider.get(),
                new CoroutinesDispatcherProvider());
    }

    /**
     * This builds the same structure as the AlleVexUseCase inlined in onlineStoreMenuViewModel;
     * each call gives a new use case with its own repository.
     */
    private AlleVexUseCase alleVexUseCase() {
        return new AlleVexUseCase(CartState.INSTANCE, appHandler.get(), deviceInfoProvider.get(),
                new AlleVexRepository(apiCallManagerProvider.get(), lceMobileServiceProvider.get(), requestHeaderProvider.get()),
                new CoroutinesDispatcherProvider(), DeviceInfo.INSTANCE, sharedPrefsProvider.get(), resourceUtilProvider.get(),
                getStore(), navigationProvider.get());
    }

    /** The settings, legal, about, feedback and debug screens' view models (MainNavigationActivity's graph). */
    private void settingsViewModelCreators(ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder) {
        // remoteConfigProvider.get() here and getApiClient() elsewhere return the same
        // RemoteConfigHelper, so both routes reach one instance.
        builder.put(app.debugsettings.UserSettingsViewModel.class, () -> new app.debugsettings.UserSettingsViewModel(sharedPrefsProvider.get(),
                getSessionTracker(), deviceProvider.get(), resourceUtilProvider.get(), LocaleManager.INSTANCE, provideSessionManager(this),
                notificationHelper(), new ConfigStub(), remoteConfigProvider.get(), sessionCacheProvider.get(),
                new ReorderManager(sharedPrefsProvider.get(), getApiClient()), getResourceHelper(), DeviceInfo.INSTANCE));
        builder.put(app.debugsettings.SwitchCountryViewModel.class, () -> new app.debugsettings.SwitchCountryViewModel(LocaleManager.INSTANCE,
                remoteConfigProvider.get(), resourceUtilProvider.get()));
        builder.put(app.legal.LegalViewModel.class, () -> new app.legal.LegalViewModel(LocaleManager.INSTANCE, resourceUtilProvider.get(),
                deviceProvider.get(), getSessionTracker(), remoteConfigProvider.get()));
        builder.put(about.AboutViewModel.class, () -> new about.AboutViewModel(resourceUtilProvider.get(), LocaleManager.INSTANCE,
                new ConfigStub(), deviceProvider.get(), getSessionTracker()));
        builder.put(app.debugsettings.FeedbackHelpViewModel.class, () -> new app.debugsettings.FeedbackHelpViewModel(resourceUtilProvider.get(),
                remoteConfigProvider.get(), getSessionTracker()));
        // ScheduledOrderPolicy is new per debug view model and reads the store current when it is
        // built.
        builder.put(app.debugsettings.DebugSettingsViewModel.class, () -> new app.debugsettings.DebugSettingsViewModel(
                new app.config.SpannableFormatter(resourceUtilProvider.get()), new ConfigStub(), sharedPrefsProvider.get(),
                new app.order.ScheduledOrderPolicy(getApiClient(), getStore(), navigationProvider.get(), new ConfigStub(), sharedPrefsProvider.get())));
        builder.put(app.debugsettings.FrcDebugViewModel.class, () -> new app.debugsettings.FrcDebugViewModel(remoteConfigProvider.get()));
    }

    /**
     * Each call makes a new repository over the shared ApiCallManager, LceMobileService and
     * RequestHeaderProvider, so each view model gets its own repository instance.
     */
    private AccountRepository accountRepository() {
        return new AccountRepository(apiCallManagerProvider.get(), lceMobileServiceProvider.get(), requestHeaderProvider.get());
    }

    /**
     * StoreMenuRepository takes the header provider before the service, the reverse of
     * AccountRepository's argument order; keep each order as its constructor declares it.
     */
    private StoreMenuRepository storeMenuRepository() {
        return new StoreMenuRepository(apiCallManagerProvider.get(), requestHeaderProvider.get(), lceMobileServiceProvider.get());
    }

    /**
     * The use case, its analytics and its repository are all new per call; only CartState,
     * AccountManager and DeviceInfoProvider are shared.
     */
    private FavoriteMenuItemsUseCase favoriteMenuItemsUseCase() {
        return new FavoriteMenuItemsUseCase(CartState.INSTANCE, appHandler.get(), deviceInfoProvider.get(),
                new FavoriteItemsAnalytics(new OrderAnalyticsParams(), getSessionTracker()),
                new FavoriteMenuItemsRepository(apiCallManagerProvider.get(), lceMobileServiceProvider.get()), new CoroutinesDispatcherProvider());
    }

    private app.account.AccountAnalytics accountAnalytics() {
        return new app.account.AccountAnalytics(new OrderAnalyticsParams(), getSessionTracker());
    }

    /**
     * One class serves every binding, with the id fixed at construction selecting the case in
     * get(). It holds only the component and reads the component's fields when get() runs, so
     * initialize() can create instances before the fields they read are set.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
        private final AppComponent component;
        private final int id;

        SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        /**
         * The (T) casts are unchecked. A provider declared with the wrong type for its id
         * compiles, and it fails with ClassCastException only where the caller uses the value.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            AppComponent c = component;
            switch (id) {
                case 0:
                    // Wraps the application's default SharedPreferences; through DoubleCheck,
                    // every user of sharedPrefsProvider shares this one wrapper.
                    return (T) new PreferenceStore(PreferenceManager.getDefaultSharedPreferences(c.application));
                case 1:
                    // cardsDependencies goes in as a method reference because it calls
                    // appHandler.get(), which is the provider this case is building. The
                    // deviceProvider.get() and getSessionTracker() calls here do resolve
                    // ErrorLogger and FirebaseAnalyticsUtil while the AccountManager is still
                    // under construction.
                    return (T) new AccountManager(c.application, c.storeSelectorProvider.get(), c::cardsDependencies,
                            androidx.biometric.BiometricManager.from(c.application), c.deviceProvider.get(),
                            c.getSessionTracker(), c.sharedPrefsProvider.get());
                case 2:
                    // Receives the appHandler provider rather than its instance. Case 1 asks for
                    // deviceProvider while building the AccountManager, so resolving appHandler
                    // here would re-enter case 1.
                    return (T) new ErrorLogger(c.application, c.appHandler);
                case 3:
                    // SiftDataChecker resolves remote config (case 4), so the first AccountManager
                    // build also builds RemoteConfigHelper and, through it, FirebaseAnalyticsUtil.
                    return (T) new SiftDataChecker(c.remoteConfigProvider.get());
                case 4:
                    // When the constructor first resolves appHandler, case 1 reaches this case
                    // through case 3, so appHandler goes in unresolved. Two
                    // RemoteConfigSettingsHelper objects are made, one for createRemoteConfig and
                    // one for the helper itself.
                    return (T) new RemoteConfigHelper(new Gson(), c.deviceInfoProvider.get(), c.getResourceHelper(),
                            LocaleManager.INSTANCE, c.appHandler, RemoteConfigProvider.createRemoteConfig(c.remoteConfigModule, new RemoteConfigSettingsHelper(new ConfigStub())), c.getSessionTracker(),
                            new RemoteConfigSettingsHelper(new ConfigStub()));
                case 5:
                    // appHandler and navigationProvider go in as providers, and cardsDependencies,
                    // qualtricsClient and qualtricsCountdownTimer as method references, because
                    // each needs the AccountManager or this analytics object. This case runs while
                    // cases 4 and 1 are still building. getStore() and deviceInfoProvider.get()
                    // need only preferences, so they are resolved directly.
                    return (T) new FirebaseAnalyticsUtil(c.application, c.appHandler, LocaleManager.INSTANCE, c.navigationProvider,
                            c.getResourceHelper(), new ConfigStub(), c::cardsDependencies, c::qualtricsClient,
                            c::qualtricsCountdownTimer, c.sharedPrefsProvider.get(), c.getStore(), c.deviceInfoProvider.get());
                case 6:
                    // Receives remoteConfigProvider itself rather than its value; this case
                    // resolves nothing else.
                    return (T) new ResourceUtil(c.application, c.remoteConfigProvider);
                case 7:
                    return (T) new DeviceInfoProvider(c.application, DeviceInfo.INSTANCE, c.sharedPrefsProvider.get());
                case 8:
                    return (T) new AppMarketplace(c.application);
                case 9:
                    return (T) new StoreDataHelper(c.sharedPrefsProvider.get()).getStoreData();
                case 10:
                    // OrderRepository pulls in the AccountManager, ApiCallManager, service and
                    // remote config, which is why case 5 takes navigationProvider unresolved.
                    return (T) new OrderRepository(c.appHandler.get(), c.apiCallManagerProvider.get(),
                            c.lceMobileServiceProvider.get(), c.getApiClient());
                case 11:
                    // ApiCallManager resolves remote config and the analytics util, and it gets
                    // FirebaseAppCheck's instance and its own CoroutinesDispatcherProvider.
                    return (T) new ApiCallManager(c.application, new Gson(), c.deviceProvider.get(),
                            c.appCheck(), new CoroutinesDispatcherProvider(), c.getApiClient(), c.getSessionTracker());
                case 12:
                    // retrofit() is called once here, and okHttpClient()'s provider with it; the
                    // service is built through the module from that Retrofit.
                    return (T) new LceMobileServiceProvider(c.retrofitModule, c.retrofit()).get();
                case 13:
                    return (T) new RequestHeaderProvider(c.timeProvider(), DeviceInfo.INSTANCE, c.deviceInfoProvider.get(),
                            LocaleManager.INSTANCE, new ConfigStub(), c.sharedPrefsProvider.get(), c.getApiClient());
                case 14:
                    return (T) new NetworkLiveData(c.application, c.sharedPrefsProvider.get());
                case 15:
                    return (T) new RalreLio(CartState.INSTANCE, c.application, c.getApiClient(), c.sharedPrefsProvider.get());
                case 16:
                    // DoubleCheck keeps the first CountryConfig built, and buildCountryConfig is
                    // not run again for the life of the process.
                    return (T) new CountryConfigFactory(c.getApiClient()).buildCountryConfig();
                case 17:
                    return (T) new CardTypeList(c.getApiClient());
                case 18:
                    return (T) Braze.getInstance(c.application);
                case 19:
                    // viewModelCreators() runs here only once, because of DoubleCheck, so the map
                    // is built a single time and handed to the factory.
                    return (T) new LceViewModelFactory(c.viewModelCreators());
                case 140:
                    return (T) c.onlineStoreMenuViewModel();
                case 141:
                    return (T) c.menuItemDetailsViewModel();
                case 142:
                    return (T) c.pizzaBuilderViewModel();
                case 143:
                    return (T) c.customItemViewModel();
                case 144:
                    return (T) new CustomMenuViewModel(new CustomMenuAnalytics(new OrderAnalyticsParams(), c.getSessionTracker(), c.getStore()),
                            c.sharedPrefsProvider.get());
                case 145:
                    return (T) c.reorderCartViewModel();
                case 100:
                    return (T) c.launchViewModel();
                case 101:
                    return (T) c.mainViewModel();
                case 102:
                    return (T) c.storeSelectionViewModel();
                case 103:
                    return (T) c.drariTiaViewModel();
                case 104:
                    return (T) new GaldeRaViewModel(c.getApiClient());
                case 105:
                    return (T) c.cartViewModel();
                case 106:
                    return (T) c.checkoutViewModel();
                case 108:
                    // This case makes its own DealsRepository, and drariTiaViewModel builds
                    // another, so the two view models don't share one.
                    return (T) new DealsViewModel(new DealsRepository(new CoroutinesDispatcherProvider(), c.sharedPrefsProvider.get(),
                            c.getApiClient(), LocaleManager.INSTANCE), LocaleManager.INSTANCE, c.getSessionTracker(), new OrderAnalyticsParams(),
                            c.getApiClient(), new SpannableFormatter(c.resourceUtilProvider.get()), c.navigationProvider.get());
                case 150:
                    return (T) new orderhistory.OrderHistoryViewModel(
                            new OrderHistoryRepository(c.apiCallManagerProvider.get(), c.lceMobileServiceProvider.get()),
                            c.appHandler.get(), c.resourceUtilProvider.get(), c.deviceProvider.get(), c.getSessionTracker(),
                            new OrderHistoryAnalytics(new OrderAnalyticsParams(), c.getSessionTracker()),
                            new CoroutinesDispatcherProvider(), c.deviceInfoProvider.get(), c.getApiClient());
                case 151:
                    return (T) new orderhistory.OrderDetailViewModel(c.resourceUtilProvider.get(), c.deviceProvider.get());
                case 152:
                    // The OrderInProgressTracker and the view model each receive the
                    // PreferenceStore singleton, and the tracker also gets a new ReorderManager
                    // over it.
                    return (T) new orderhistory.OrderDetailsViewModel(c.resourceUtilProvider.get(), app.config.TimeValidator.INSTANCE,
                            new app.config.PrefsStub(), c.getSessionTracker(), createOrderListHelper(c),
                            new app.config.SpannableFormatter(c.resourceUtilProvider.get()), c.getApiClient(),
                            new orderhistory.OrderInProgressTracker(c.getSessionTracker(), new OrderAnalyticsParams(), c.sharedPrefsProvider.get(),
                                    new ReorderManager(c.sharedPrefsProvider.get(), c.getApiClient())),
                            c.sharedPrefsProvider.get(), c.appHandler.get());
                case 153:
                    return (T) new app.order2.OrderTrackerViewModel(c.appHandler.get(), c.resourceUtilProvider.get(), c.getSessionTracker(),
                            c.deviceProvider.get(), new app.order2.OrderTrackerRepository(c.apiCallManagerProvider.get(), c.lceMobileServiceProvider.get()),
                            new OrderAnalyticsParams(), c.deviceInfoProvider.get(), new CoroutinesDispatcherProvider(), c.getApiClient());
                default:
                    // Reached for any id not listed above. The AssertionError carries the id and
                    // is thrown at the first get(), not when the SwitchingProvider is constructed.
                    throw new AssertionError(id);
            }
        }
    }
}
