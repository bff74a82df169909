/*
 * Injects MainActivity and builds the dispatching injector that activity uses for other classes.
 * The constructor fills fifteen provider fields. Some are named provider classes that receive this
 * subcomponent, and some are lambdas that capture the application component and self.
 * activityInjector() puts those fifteen, together with fourteen providers owned by the application
 * component, into one map keyed by class. inject() stores that dispatcher and the
 * application-level services in the activity. Every provider makes a new factory on each get(),
 * and the map is rebuilt on each activityInjector() call.
 */
package app.injection2;

import dagger.android.DispatchingAndroidInjector_Factory;

import com.google.common.collect.ImmutableMap;

import com.alvolio.analytics.braze.ChallengesGuestFragment;
import com.alvolio.analytics.braze.ClassicContentCardsFragment;
import com.alvolio.analytics.braze.LceContentCardsFragment;
import com.alvolio.checkout.CheckoutActivity;
import com.alvolio.common.deeplink.DeepLinkActivity;
import com.alvolio.confirmorder.OrderConfirmationActivity;
import com.alvolio.custom.CustomBuilderActivity;
import com.alvolio.custom.CustomUIPickerActivity;
import com.alvolio.deals.DealsFragment;
import com.alvolio.main.MainActivity;
import com.alvolio.main.ReorderGuestFragment;
import com.alvolio.navigation.MainNavigationActivity;
import com.alvolio.navigation.OrderFlowActivity;
import com.alvolio.orderdetails.OrderDetailActivity;
import com.alvolio.orderdetails.OrderHistoryActivity;
import com.alvolio.payment.PaymentActivity;
import com.alvolio.service.LogoutService;
import com.alvolio.startup.StartUpActivity;
import app.delivery2.DeliveryInstructionsFragment;
import app.galdera.GaldeRaFragment;
import app.order2.OrderTrackerFragment;
import draritia.DrariTiaFragment;
import draritia.ServiceTypeBottomSheet;
import draritia.ButtonViewModel;
import orderhistory.OrderHistoryFragment;
import orderhistory.QrCodeFragment;
import orderhistory.OrderInProgressFragment;
import orderhistory.PastOrdersFragment;
import throbber.ThrobberDialogFragment;
import app.device.RatingHelper;
import deeplink.DeepLinkDependencies;
import com.alvolio.util.AppDiagnostics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class MainActivitySubcomponent implements AndroidInjector {
    /**
     * Set by a field initializer, which runs before the constructor body, so the lambdas that read
     * self see this object and not null.
     */
    public final MainActivitySubcomponent self = this;
    public final AppComponent appComponent;
    /**
     * Each factory field below is the provider stored under one class key in activityInjector().
     * Check the map rather than the field name to see which class each one serves.
     */
    public HomeInjectorFactoryProvider fragmentInjectorFactory;
    public javax.inject.Provider<Object> deliveryFragmentFactory;
    public javax.inject.Provider<Object> contentCardsFactory;
    public ModuleProviderFactory dealsFragmentFactory;
    public javax.inject.Provider<Object> loyaltyFactory;
    public ReorderGuestSubcomponentFactoryProvider reviewFactory;
    public javax.inject.Provider<Object> guestFragmentFactory;
    public javax.inject.Provider<Object> challengesGuestFactory;
    public MainActivityReorderGuestFragmentSubcomponentBuilderProvider reorderGuestFactory;
    public LceContentCardsFactoryBuilderProvider lceContentCardsFactory;
    public javax.inject.Provider<Object> navigationFactory;
    public ContentCardsFactoryBuilderProvider shopFactory;
    public MainActivityOrderInProgressFragmentInjectorFactoryProvider menuFactory;
    public ScreenSubcomponentFactoryProvider cartFactory;
    public javax.inject.Provider<Object> offersFactory;

    public MainActivitySubcomponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.fragmentInjectorFactory = new HomeInjectorFactoryProvider(this);
        // The outer lambda is the provider and the inner one is the factory. Its create ignores
        // its argument and builds a new ServiceTypeBottomSheetInjectorImpl without a cast or null
        // check.
        this.deliveryFragmentFactory = () -> (AndroidInjector.Factory<ServiceTypeBottomSheet>) instance -> new ServiceTypeBottomSheetInjectorImpl(appComponent);
        this.contentCardsFactory = () -> new MainActivityClassicContentCardsSubcomponentFactory(appComponent, this);
        this.dealsFragmentFactory = new ModuleProviderFactory(this);
        // Mapped to DeliveryInstructionsFragment. Its factory builds a new
        // DeliveryInstructionsFragmentInjector from the application component whatever instance it
        // receives.
        this.loyaltyFactory = () -> (AndroidInjector.Factory<Object>) instance -> new DeliveryInstructionsFragmentInjector(appComponent);
        this.reviewFactory = new ReorderGuestSubcomponentFactoryProvider(this);
        this.guestFragmentFactory = () -> new ButtonViewModelInjectorFactory(appComponent, self);
        this.challengesGuestFactory = () -> new ChallengesGuestSubcomponentFactory(appComponent, self);
        this.reorderGuestFactory = new MainActivityReorderGuestFragmentSubcomponentBuilderProvider(this);
        this.lceContentCardsFactory = new LceContentCardsFactoryBuilderProvider(this);
        // Example: dispatching an OrderHistoryFragment finds this provider under
        // OrderHistoryFragment.class. get() returns the inner factory, create returns a new
        // OrderHistoryFragmentInjector bound to the application component, and that injector's
        // inject then runs on the fragment.
        this.navigationFactory = () -> (AndroidInjector.Factory<Object>) instance -> new OrderHistoryFragmentInjector(appComponent);
        this.shopFactory = new ContentCardsFactoryBuilderProvider(this);
        this.menuFactory = new MainActivityOrderInProgressFragmentInjectorFactoryProvider(this);
        this.cartFactory = new ScreenSubcomponentFactoryProvider(this);
        this.offersFactory = () -> new OrderTrackerFragmentSubcomponentFactory(appComponent, self);
    }

    @Override
    public final void inject(Object instance) {
        // A non-MainActivity throws ClassCastException before any field changes. A null throws
        // NullPointerException at the first assignment.
        MainActivity mainActivity = (MainActivity) instance;
        mainActivity.connectivityHelper = this.appComponent.stateProvider.get();
        mainActivity.firebaseAnalyticsUtil = this.appComponent.getSessionTracker();
        mainActivity.sharedPreferencesHelper = this.appComponent.sharedPrefsProvider.get();
        mainActivity.ralreLio = this.appComponent.buildSettingsManager();
        // Built on each injection from two separate provider lookups, so each MainActivity gets
        // its own AppDiagnostics.
        mainActivity.flipFoldUtil = new AppDiagnostics(this.appComponent.sharedPrefsProvider.get(), this.appComponent.deviceProvider.get());
        mainActivity.appMarketplace = this.appComponent.getResourceHelper();
        // Builds a new dispatcher, and so a new 29-entry map, every time a MainActivity is
        // injected.
        mainActivity.dispatchingAndroidInjector = activityInjector();
        mainActivity.viewModelFactory = this.appComponent.resourceProvider.get();
        // RatingHelper here and DeepLinkDependencies below are built on each injection from the
        // component's context, API client and navigation provider.
        mainActivity.ratingHelper = new RatingHelper(this.appComponent.getAppContext(), this.appComponent.getApiClient());
        mainActivity.countryConfig = this.appComponent.getCountryConfig();
        mainActivity.sessionManager = new DeepLinkDependencies(this.appComponent.getApiClient(), this.appComponent.navigationProvider.get());
    }

    // Maps each activity, service and fragment class to the factory of its injector.
    public final DispatchingAndroidInjector<Object> activityInjector() {
        // The size hint of 29 matches the 29 puts below, fourteen from the application component
        // and fifteen from this subcomponent. A wrong hint changes only presizing.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(29);
        // Keys must be distinct: Guava's build() throws IllegalArgumentException on a repeated
        // class, so registering a class twice fails whenever activityInjector() runs.
        builder.put(ThrobberDialogFragment.class, this.appComponent.baseActivityInjector);
        builder.put(MainActivity.class, this.appComponent.mainActivityInjector);
        builder.put(MainNavigationActivity.class, this.appComponent.mainNavigationInjector);
        builder.put(StartUpActivity.class, this.appComponent.startUpInjector);
        builder.put(PaymentActivity.class, this.appComponent.paymentInjector);
        builder.put(OrderConfirmationActivity.class, this.appComponent.orderConfirmationInjector);
        builder.put(CheckoutActivity.class, this.appComponent.checkoutInjector);
        builder.put(OrderHistoryActivity.class, this.appComponent.orderHistoryInjector);
        builder.put(CustomBuilderActivity.class, this.appComponent.customBuilderInjector);
        builder.put(OrderDetailActivity.class, this.appComponent.orderDetailInjector);
        builder.put(CustomUIPickerActivity.class, this.appComponent.customUiPickerInjector);
        builder.put(DeepLinkActivity.class, this.appComponent.deepLinkInjector);
        builder.put(OrderFlowActivity.class, this.appComponent.orderFlowInjector);
        builder.put(LogoutService.class, this.appComponent.logoutServiceInjector);
        // From here on the providers are this subcomponent's own fields, which the constructor
        // must already have set.
        builder.put(DrariTiaFragment.class, this.fragmentInjectorFactory);
        builder.put(ServiceTypeBottomSheet.class, this.deliveryFragmentFactory);
        builder.put(ClassicContentCardsFragment.class, this.contentCardsFactory);
        builder.put(DealsFragment.class, this.dealsFragmentFactory);
        builder.put(DeliveryInstructionsFragment.class, this.loyaltyFactory);
        builder.put(GaldeRaFragment.class, this.reviewFactory);
        builder.put(ButtonViewModel.class, this.guestFragmentFactory);
        builder.put(ChallengesGuestFragment.class, this.challengesGuestFactory);
        builder.put(ReorderGuestFragment.class, this.reorderGuestFactory);
        builder.put(LceContentCardsFragment.class, this.lceContentCardsFactory);
        builder.put(OrderHistoryFragment.class, this.navigationFactory);
        builder.put(QrCodeFragment.class, this.shopFactory);
        builder.put(OrderInProgressFragment.class, this.menuFactory);
        builder.put(PastOrdersFragment.class, this.cartFactory);
        builder.put(OrderTrackerFragment.class, this.offersFactory);
        ImmutableMap injectorsByClass = builder.build();
        // No entries are keyed by class name, so every lookup goes by class.
        ImmutableMap injectorsByName = ImmutableMap.of();
        // The dispatcher finds an instance's class in the map, calls get() for a factory, then
        // creates and runs its injector. A class that is in neither map cannot be injected through
        // it.
        return DispatchingAndroidInjector_Factory.newInstance(injectorsByClass, injectorsByName);
    }
}
