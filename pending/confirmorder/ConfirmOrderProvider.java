/*
 * Supplies ConfirmOrderViewModel instances to a Dagger graph. The constructor stores 21 injected
 * providers and two shared singleton factories in 23 final fields. Each get() then calls every one
 * of those providers and passes the results by position into the ViewModel constructor. Apart from
 * these fixed references, the class keeps no state of its own. What each ViewModel receives
 * depends only on what the underlying providers return at the time of that call.
 */
package confirmorder;

import app.cart.CartState;
import app.config.NetworkStub;
import app.config.PhoneNumberFilter;
import app.config.TimeValidator;
import app.config.TimeValidatorFactory;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.CoroutinesDispatcherProviderFactory;
import app.delivery.CustomerSessionManager;
import app.delivery.CustomerSessionManagerFactory;
import app.delivery.StoreDataHelper;
import app.device.AmexEnabledChecker;
import app.device.DeviceInfoProvider;
import app.di.MultiProvider;
import app.di.ViewModelModule;
import app.allevex.AlleVexAnalytics;
import app.allevex.AlleVexUseCase;
import app.order.OrderRepository;
import app.prefs.PreferenceStore;
import app.galbemex.PrizeMessageChecker;
import app.reorder.ReorderManager;
import app.reorder.ReorderManagerFactory;
import app.remoteconfig.RemoteConfigHelper;
import analytics.FirebaseAnalyticsUtil;
import com.alvolio.confirmorder.ConfirmOrderViewModel;
import com.alvolio.data.Store;
import com.alvolio.util.AccountManager;
import com.alvolio.util.ResourceUtil;
import com.alvolio.webservice.json.Delivery;
import deeplink.DeepLinkProvider;
import favorites.FavoriteOrdersUseCaseFactory;
import monthyearpicker.ServiceFactory;
import app.config.ErrorLogger;
import app.allevex.ServiceProviderSwitch;

/**
 * Builds a new ConfirmOrderViewModel on every get(). Nothing is cached, and every dependency is
 * fetched again on each call.
 */
public final class ConfirmOrderProvider implements dagger.internal.Factory {

    /**
     * The fields are public, so other code can read any provider or call it directly. They are
     * final, so none can be replaced after construction.
     */
    public final javax.inject.Provider<AccountManager> session;
    public final javax.inject.Provider<CartState> cartSource;
    public final javax.inject.Provider<ResourceUtil> localeSettings;
    /**
     * Despite its name, this field holds the ErrorLogger provider, which becomes the fourth
     * ViewModel argument. Wire it by type and position, not by field name.
     */
    public final javax.inject.Provider<ErrorLogger> clock;
    public final javax.inject.Provider<TimeValidator> checkout;
    public final javax.inject.Provider<NetworkStub> pricing;
    public final javax.inject.Provider<FirebaseAnalyticsUtil> storeCatalog;
    public final javax.inject.Provider<PhoneNumberFilter> rewards;
    public final javax.inject.Provider<RemoteConfigHelper> bannerStore;
    /**
     * This field holds the Store provider and is filled from the deepLinkProvider parameter. The
     * value is the tenth argument given to the ViewModel.
     */
    public final javax.inject.Provider<Store> store;
    public final javax.inject.Provider<CustomerSessionManager> addressBook;
    public final javax.inject.Provider<OrderRepository> promotions;
    public final javax.inject.Provider<PreferenceStore> orderHistory;
    public final javax.inject.Provider<Delivery> delivery;
    public final javax.inject.Provider<ReorderManager> taxes;
    public final javax.inject.Provider<PrizeMessageChecker> payments;
    public final javax.inject.Provider<StoreDataHelper> couponState;
    public final javax.inject.Provider<AlleVexAnalytics> menuCache;
    public final javax.inject.Provider<AlleVexUseCase> tipSettings;
    public final javax.inject.Provider<AmexEnabledChecker> surveys;
    public final javax.inject.Provider<MarketingConfigRepository> feedback;
    public final javax.inject.Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider;
    public final javax.inject.Provider<DeviceInfoProvider> geoLocation;

    /**
     * The raw parameters are stored in typed fields unchecked, so a mis-wired argument still
     * compiles. The mismatch shows up as ClassCastException when get() runs, and a null argument
     * as NullPointerException then. The parameter order differs from the field order because two
     * fields are filled from singletons.
     */
    public ConfirmOrderProvider(dagger.internal.Provider scopedProvider, ViewModelModule viewModelModule, javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, dagger.internal.Provider scopedProvider2, ServiceFactory serviceFactory, dagger.internal.Provider scopedProvider3, DeepLinkProvider deepLinkProvider, CustomerSessionManagerFactory customerSessionManagerFactory, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, ReorderManagerFactory reorderManagerFactory, javax.inject.Provider provider7, javax.inject.Provider provider8, javax.inject.Provider provider9, FavoriteOrdersUseCaseFactory alleVexUseCaseFactory, MultiProvider multiProvider, javax.inject.Provider provider10, ServiceProviderSwitch serviceProviderSwitch) {
        // The checkout and coroutinesDispatcherProvider fields always use these shared factory
        // instances, not constructor arguments.
        TimeValidatorFactory timeValidatorFactory = TimeValidatorFactory.InstanceHolder.INSTANCE;
        CoroutinesDispatcherProviderFactory dispatcherProviderFactory = CoroutinesDispatcherProviderFactory.InstanceHolder.INSTANCE;
        // The first four parameters fill the first four fields one-to-one. The fifth field,
        // checkout, comes from the singleton, so each of parameters 5 through 20 lands one field
        // later. For example, parameter 5 (provider3) fills field 6 (pricing), and parameter 7
        // (serviceFactory) fills field 8 (rewards).
        this.session = scopedProvider;
        // Several parameters here are concrete classes rather than plain providers, such as
        // ViewModelModule, ServiceFactory and ReorderManagerFactory. Each is stored as it is, and
        // its own get() supplies the value when the ViewModel is built.
        this.cartSource = viewModelModule;
        this.localeSettings = provider;
        this.clock = provider2;
        this.checkout = timeValidatorFactory;
        this.pricing = provider3;
        this.storeCatalog = scopedProvider2;
        this.rewards = serviceFactory;
        this.bannerStore = scopedProvider3;
        this.store = deepLinkProvider;
        this.addressBook = customerSessionManagerFactory;
        this.promotions = provider4;
        this.orderHistory = provider5;
        this.delivery = provider6;
        this.taxes = reorderManagerFactory;
        this.payments = provider7;
        this.couponState = provider8;
        this.menuCache = provider9;
        this.tipSettings = alleVexUseCaseFactory;
        this.surveys = multiProvider;
        this.feedback = provider10;
        // The dispatcher singleton takes field 22. That pushes the last parameter,
        // serviceProviderSwitch (parameter 21), to the last field, geoLocation (field 23).
        this.coroutinesDispatcherProvider = dispatcherProviderFactory;
        this.geoLocation = serviceProviderSwitch;
    }

    /**
     * Java evaluates arguments left to right, so the providers are called in field order from
     * session to geoLocation. If any provider throws, the providers after it are not called and no
     * ViewModel is returned. The exception reaches whoever called get().
     */
    @Override
    public final Object get() {
        // The 23 arguments follow field declaration order, which must match
        // ConfirmOrderViewModel's parameter order. Fields of the same generic type can be swapped
        // without a compile error, so reorder them only together with that constructor.
        return new ConfirmOrderViewModel(this.session.get(), this.cartSource.get(), this.localeSettings.get(), this.clock.get(), this.checkout.get(), this.pricing.get(), this.storeCatalog.get(), this.rewards.get(), this.bannerStore.get(), this.store.get(), this.addressBook.get(), this.promotions.get(), this.orderHistory.get(), this.delivery.get(), this.taxes.get(), this.payments.get(), this.couponState.get(), this.menuCache.get(), this.tipSettings.get(), this.surveys.get(), this.feedback.get(), this.coroutinesDispatcherProvider.get(), this.geoLocation.get());
    }
}
