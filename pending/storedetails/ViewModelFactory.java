/*
 * Turns a fixed set of providers into a fresh StoreDetailsViewModel on each request: the
 * constructor stores twenty caller-supplied providers and three holder singletons in final fields,
 * and get() resolves every field in turn. Nothing is cached between calls except the provider
 * references, so whether a dependency is shared or rebuilt depends on the provider passed in. The
 * Provider<LoadDataCoroutine> slot can be filled by ServiceFactory from this package, which builds
 * a new coroutine object each time it is asked.
 */
package storedetails;

import app.config.ErrorLogger;
import app.config.PhoneNumberFilter;
import app.remoteconfig.RemoteConfigHelper;
import app.config.SpannableFormatter;
import app.config.TimeValidator;
import app.config.TimeValidatorHolder;
import app.country.CountryConfig;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.CustomerSessionManager;
import app.delivery.LocaleModule;
import app.device.DeviceInfoProvider;
import app.environment.AppEnvironment;
import app.factory.AppMarketplace;
import app.order.OrderRepository;
import app.order.ScheduledOrderPolicy;
import app.prefs.PreferenceStore;
import app.reorder.ReorderManager;
import app.storesearch.LocationServiceChecker;
import javax.inject.Provider;
import com.alvolio.data.Store;
import com.alvolio.util.AccountManager;
import com.alvolio.util.DistanceUtil;
import com.alvolio.util.ResourceUtil;
import com.alvolio.util.StabilityMarker;
import com.alvolio.util.StabilityMarkerFactory;
import dagger.internal.Factory;

/**
 * Builds a new StoreDetailsViewModel on each get() from 23 dependencies: 20 injected and 3 taken
 * from fixed singleton holders.
 */
public final class ViewModelFactory implements Factory {
    /**
     * Field names do not reflect what they yield (this one yields AccountManager), so identify
     * each field by its generic type before changing wiring or argument order.
     */
    public final Provider<AccountManager> cartStateProvider;
    public final Provider<StabilityMarker> resourceProvider;
    public final Provider<CountryConfig> clockProvider;
    public final Provider<SpannableFormatter> analyticsProvider;
    public final Provider<Store> settingsProvider;
    public final Provider<LoadDataCoroutine> discountProvider;
    public final Provider<ResourceUtil> customerProvider;
    public final Provider<RemoteConfigHelper> taxProvider;
    public final Provider<ErrorLogger> checkoutProvider;
    public final Provider<LocationServiceChecker> promoProvider;
    public final Provider<DistanceUtil> paymentProvider;
    public final Provider<OrderRepository> userProvider;
    public final Provider<AppEnvironment> notificationProvider;
    public final Provider<ReorderManager> priceProvider;
    public final Provider<CoroutinesDispatcherProvider> loyaltyProvider;
    public final Provider<ScheduledOrderPolicy> locationProvider;
    /**
     * The numeric suffix only keeps this name apart from resourceProvider; the two fields hold
     * unrelated types.
     */
    public final Provider<AppMarketplace> resourceProvider2;
    public final Provider<DeviceInfoProvider> eventProvider;
    /**
     * Filled from TimeValidatorHolder rather than a constructor parameter, so this name is
     * separate from promoProvider, which holds the injected LocationServiceChecker.
     */
    public final Provider<TimeValidator> promoProvider2;
    public final Provider<PhoneNumberFilter> customerProvider2;
    public final Provider<PreferenceStore> networkProvider;
    public final Provider<CustomerSessionManager> reviewProvider;
    public final Provider<StoreLocationAnalytics> dealsProvider;

    /**
     * Parameter order here differs from both field order and StoreDetailsViewModel argument order,
     * so match each provider by its generic type when adding one.
     */
    public ViewModelFactory(Provider<CustomerSessionManager> provider, Provider<LoadDataCoroutine> provider2, Provider<OrderRepository> provider3, Provider<ResourceUtil> provider4, Provider<PreferenceStore> provider5, Provider<AccountManager> provider6, Provider<SpannableFormatter> provider7, Provider<StoreLocationAnalytics> provider8, Provider<RemoteConfigHelper> provider9, Provider<ErrorLogger> provider10, Provider<CountryConfig> provider11, Provider<DeviceInfoProvider> provider12, Provider<AppEnvironment> provider13, Provider<DistanceUtil> provider14, Provider<LocationServiceChecker> provider15, Provider<Store> provider16, Provider<ScheduledOrderPolicy> provider17, Provider<ReorderManager> provider18, Provider<PhoneNumberFilter> provider19, Provider<AppMarketplace> provider20) {
        // These three holders are never injected, so StabilityMarker, TimeValidator and the
        // dispatcher provider cannot be swapped through this constructor.
        StabilityMarkerFactory stabilityMarkerFactory = StabilityMarkerFactory.InstanceHolder.INSTANCE;
        // Assigned to promoProvider2 below, where it supplies the TimeValidator.
        TimeValidatorHolder timeValidatorHolder = TimeValidatorHolder.InstanceHolder.INSTANCE;
        // The same holder instance fills the dispatcher slot in SessionStateFactory, so both view
        // models receive whatever this one singleton returns.
        LocaleModule localeModule = LocaleModule.LocaleModuleHolder.INSTANCE;
        // The first six parameters are stored in their declared order, up to provider6 in
        // cartStateProvider.
        this.reviewProvider = provider;
        this.discountProvider = provider2;
        this.userProvider = provider3;
        this.customerProvider = provider4;
        this.networkProvider = provider5;
        this.cartStateProvider = provider6;
        // Holder singletons are stored as providers, so each must implement Provider of the
        // field's type.
        this.resourceProvider = stabilityMarkerFactory;
        // Injected assignments resume with provider7 after the StabilityMarker holder is placed in
        // the seventh view model slot.
        this.analyticsProvider = provider7;
        this.dealsProvider = provider8;
        this.taxProvider = provider9;
        this.checkoutProvider = provider10;
        this.clockProvider = provider11;
        this.eventProvider = provider12;
        this.notificationProvider = provider13;
        this.paymentProvider = provider14;
        this.promoProvider = provider15;
        this.settingsProvider = provider16;
        // Placed between settingsProvider and locationProvider because get() reads these in that
        // order, making the TimeValidator the eighteenth constructor argument.
        this.promoProvider2 = timeValidatorHolder;
        this.locationProvider = provider17;
        this.priceProvider = provider18;
        this.customerProvider2 = provider19;
        this.resourceProvider2 = provider20;
        // The dispatcher provider is the last field read in get() and becomes the twenty-third
        // argument.
        this.loyaltyProvider = localeModule;
    }

    /**
     * The raw Factory type makes get() return Object, so callers must cast the result to
     * StoreDetailsViewModel themselves.
     */
    @Override // dagger.internal.Factory
    public final Object get() {
        // Arguments must follow StoreDetailsViewModel's constructor order, which is neither field
        // order nor parameter order here; every provider is queried once per call.
        return new StoreDetailsViewModel(this.reviewProvider.get(), this.discountProvider.get(), this.userProvider.get(), this.customerProvider.get(), this.networkProvider.get(), this.cartStateProvider.get(), this.resourceProvider.get(), this.analyticsProvider.get(), this.dealsProvider.get(), this.taxProvider.get(), this.checkoutProvider.get(), this.clockProvider.get(), this.eventProvider.get(), this.notificationProvider.get(), this.paymentProvider.get(), this.promoProvider.get(), this.settingsProvider.get(), this.promoProvider2.get(), this.locationProvider.get(), this.priceProvider.get(), this.customerProvider2.get(), this.resourceProvider2.get(), this.loyaltyProvider.get());
    }
}
