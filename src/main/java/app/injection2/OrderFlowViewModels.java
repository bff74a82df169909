/*
 * Registers one lambda per order flow view model in a map builder keyed by view model class. No
 * view model is built until its lambda runs. Each lambda then reads shared values from the app
 * component's providers and getters, and creates small helpers inline. Private helpers assemble
 * the collaborators that several view models use: reorder manager, scheduled order policy,
 * delivery repository and analytics tracker. azureRepository picks the maps endpoint from saved
 * preferences. The helpers made here are new for every view model built.
 */
package app.injection2;

import analytics.OrderAnalyticsParams;
import app.account2.DeliveryContactViewModel;
import app.config.ConfigStub;
import app.config.PhoneNumberFilter;
import app.config.SpannableFormatter;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery2.DeliveryInstructionsViewModel;
import app.di.AzureMapsModule;
import app.factory.LocaleManager;
import app.navigation.NavigationViewModel;
import app.notifications.DependencyFactory;
import app.order.ScheduledOrderPolicy;
import app.ordering.DateTimePickerViewModel;
import app.reorder.ReorderManager;
import app.storesearch.StoreSearchRepository;
import app.storesearch.StoreSearchViewModel;
import com.alvolio.delivery.DeliveryViewModel;
import com.alvolio.delivery.DeliveryAddressEntryViewModel;
import com.alvolio.util.AddressFormatter;
import com.alvolio.util.DateRangeChecker;
import com.alvolio.util.StabilityMarker;
import com.alvolio.webservice.azuremaps.AzureMapService;
import com.alvolio.webservice.azuremaps.AzureRepository;
import com.alvolio.webservice.json.Delivery;
import com.google.common.collect.ImmutableMap;
import delivery.AnalyticsTracker;
import delivery.DeliveryDependencies;
import delivery.DeliveryRepository;
import delivery.FactoryProvider;
import delivery.FirebaseAnalyticsWrapper;
import errors.ErrorMessageData;
import java.net.URI;
import javax.inject.Provider;
import androidx.lifecycle.ViewModel;
import okhttp3.OkHttpClient;
import storedetails.StoreDetailsRepository;
import storedetails.StoreDetailsViewModel;
import storedetails.StoreLocationAnalytics;
import upsell.OrderItemModel;

/**
 * The order flow's view models (store search and details, delivery address and contact, date and time picker, upsell)
 * for the view-model factory, built from the root component's providers.
 */
final class OrderFlowViewModels {
    /**
     * Holds only static members, so no instance is ever made.
     */
    private OrderFlowViewModels() {
    }

    /**
     * Adds entries to the caller's builder and returns nothing; ImmutableMap.Builder throws at
     * build() on duplicate keys, so no other contributor may register these same classes.
     */
    static void addTo(ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder, AppComponent c) {
        // The lambdas capture c, so every provider get() and getter runs when a view model is
        // requested, not when addTo runs.
        builder.put(NavigationViewModel.class, () -> new NavigationViewModel(c.resourceUtilProvider.get(),
                c.navigationProvider.get(), c.sharedPrefsProvider.get(), c.getResourceHelper()));
        // Store search gets its own repository, maps repository, reorder manager and phone filter
        // each time; PhoneNumberFilter is built from the application and the API client.
        builder.put(StoreSearchViewModel.class, () -> new StoreSearchViewModel(reorderManager(c),
                new StoreSearchRepository(c.apiCallManagerProvider.get(), c.lceMobileServiceProvider.get()),
                azureRepository(c), c.sharedPrefsProvider.get(), c.appHandler.get(), c.resourceUtilProvider.get(),
                AppComponent.provideDeviceInfo(c), new StabilityMarker(), c.getApiClient(), new CoroutinesDispatcherProvider(),
                c.getSessionTracker(), new OrderAnalyticsParams(), new PhoneNumberFilter(c.application, c.getApiClient()),
                c.getCountryConfig(), c.customerSessionManager(), c.deviceProvider.get(), c.getResourceHelper(),
                new DateRangeChecker(), c.countryRepository(), c.deviceInfoProvider.get()));
        // StoreLocationAnalytics receives c.storeProvider itself rather than a store value, while
        // the view model gets the current store from getStore() in the same call.
        builder.put(StoreDetailsViewModel.class, () -> new StoreDetailsViewModel(c.customerSessionManager(),
                new StoreDetailsRepository(c.apiCallManagerProvider.get(), c.requestHeaderProvider.get(), c.lceMobileServiceProvider.get()),
                c.navigationProvider.get(), c.resourceUtilProvider.get(), c.sharedPrefsProvider.get(), c.appHandler.get(),
                new StoreLocationAnalytics(c.storeProvider, c.getSessionTracker(), new OrderAnalyticsParams()),
                c.getApiClient(), c.deviceInfoProvider.get(), AppComponent.provideDeviceInfo(c), c.getStore(),
                scheduledOrderPolicy(c), reorderManager(c), new PhoneNumberFilter(c.application, c.getApiClient()),
                new CoroutinesDispatcherProvider()));
        builder.put(DateTimePickerViewModel.class, () -> new DateTimePickerViewModel(c.navigationProvider.get(), c.getStore(),
                c.resourceUtilProvider.get(), c.getSessionTracker(), c.appHandler.get(), c.getApiClient(), new DateRangeChecker(),
                c.deviceProvider.get(), new OrderAnalyticsParams(), c.deviceInfoProvider.get(), new CoroutinesDispatcherProvider()));
        // Starts from a new empty Delivery and its own ErrorMessageData; deliveryRepository and
        // azureRepository each build a fresh instance for this view model.
        builder.put(DeliveryAddressEntryViewModel.class, () -> new DeliveryAddressEntryViewModel(new Delivery(), c.customerSessionManager(),
                deliveryRepository(c), azureRepository(c), c.appHandler.get(), new CoroutinesDispatcherProvider(), c.getApiClient(),
                AppComponent.provideSessionManager(c), c.resourceUtilProvider.get(), scheduledOrderPolicy(c), new ErrorMessageData(),
                analyticsTracker(c), c.getCountryConfig(), c.navigationProvider.get(), c.deviceInfoProvider.get()));
        // DeliveryDependencies repeats four values the view model also gets directly: handler,
        // store, device info and navigation. LocaleManager.INSTANCE is the only object here that
        // is neither read from c nor built in place.
        builder.put(DeliveryViewModel.class, () -> new DeliveryViewModel(c.customerSessionManager(), deliveryRepository(c),
                c.navigationProvider.get(), c.resourceUtilProvider.get(), c.appHandler.get(), c.deviceProvider.get(),
                c.deviceInfoProvider.get(), c.getStore(), LocaleManager.INSTANCE, AppComponent.provideSessionManager(c),
                new DeliveryDependencies(c.appHandler.get(), c.getStore(), c.deviceInfoProvider.get(), c.navigationProvider.get()),
                new AddressFormatter(c.resourceUtilProvider.get()), new SpannableFormatter(c.resourceUtilProvider.get()),
                new ErrorMessageData(), reorderManager(c), new FirebaseAnalyticsWrapper(c.getSessionTracker()),
                scheduledOrderPolicy(c), analyticsTracker(c), c.getResourceHelper(), c.getApiClient(),
                new CoroutinesDispatcherProvider()));
        builder.put(DeliveryInstructionsViewModel.class, () -> new DeliveryInstructionsViewModel(c.customerSessionManager(),
                c.resourceUtilProvider.get(), c.appHandler.get(), new SpannableFormatter(c.resourceUtilProvider.get()),
                new AddressFormatter(c.resourceUtilProvider.get()), c.getSessionTracker(), c.navigationProvider.get(),
                c.deviceInfoProvider.get(), c.getApiClient(), new CoroutinesDispatcherProvider()));
        // FirebaseAnalyticsWrapper wraps the same session tracker that is also passed on its own.
        builder.put(DeliveryContactViewModel.class, () -> new DeliveryContactViewModel(c.resourceUtilProvider.get(), c.customerSessionManager(),
                c.getSessionTracker(), new FirebaseAnalyticsWrapper(c.getSessionTracker()), c.deviceInfoProvider.get(), c.getApiClient(),
                new CoroutinesDispatcherProvider()));
        // OrderItemModel is registered under its own class like the others and needs only three
        // component values.
        builder.put(OrderItemModel.class, () -> new OrderItemModel(c.resourceUtilProvider.get(), c.getCountryConfig(), c.getSessionTracker()));
    }

    /**
     * A new ReorderManager per call; store search, store details and delivery each get their own.
     */
    private static ReorderManager reorderManager(AppComponent c) {
        return new ReorderManager(c.sharedPrefsProvider.get(), c.getApiClient());
    }

    /**
     * ConfigStub is created here rather than read from the component, so each policy gets a fresh
     * one.
     */
    private static ScheduledOrderPolicy scheduledOrderPolicy(AppComponent c) {
        return new ScheduledOrderPolicy(c.getApiClient(), c.getStore(), c.navigationProvider.get(), new ConfigStub(),
                c.sharedPrefsProvider.get());
    }

    private static DeliveryRepository deliveryRepository(AppComponent c) {
        // Builds the repository through a FactoryProvider over the two providers and casts the
        // Object it returns; a result of another type would throw ClassCastException here.
        return (DeliveryRepository) new FactoryProvider(c.apiCallManagerProvider, c.lceMobileServiceProvider, 0).get();
    }

    private static AnalyticsTracker analyticsTracker(AppComponent c) {
        // Each tracker gets a fresh OrderAnalyticsParams along with the session tracker and the
        // current store.
        return new AnalyticsTracker(new OrderAnalyticsParams(), c.getSessionTracker(), c.getStore());
    }

    /** The maps search; the custom environment setting points it at the same machine as the API. */
    static AzureRepository azureRepository(AppComponent c) {
        AzureMapsModule module = "CUSTOM".equals(c.sharedPrefsProvider.get().getString("selectedEnvironment", ""))
                ? new AzureMapsModule(URI.create(c.sharedPrefsProvider.get().getString("customEndpointURL", "")).resolve("/search/").toString())
                : new AzureMapsModule();
        // The client provider is a constructor reference, so each get() on it makes a new
        // OkHttpClient.
        Provider<Object> retrofit = new FactoryProvider(module, (Provider<OkHttpClient>) OkHttpClient::new);
        // The service comes from a DependencyFactory over the module and retrofit, and is cast to
        // AzureMapService.
        AzureMapService service = (AzureMapService) new DependencyFactory(module, retrofit).get();
        // Within this class it is called for two view models, and each call builds a new module,
        // service and repository.
        return new AzureRepository(service, c.navigationProvider.get(), c.getCountryConfig());
    }
}
