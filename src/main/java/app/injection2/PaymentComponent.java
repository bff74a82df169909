/*
 * Injects PaymentActivity's fields from the app graph and supplies the dispatching injector that
 * its fragments, dialogs and view models use. The constructor sets 15 provider fields, each
 * yielding a factory built from the app graph and, for most of them, this component. injectorMap
 * pairs those fields with the same 14 app-level entries that OrderConfirmationComponent uses,
 * giving 29 keys, and builds a new DispatchingAndroidInjector on every call. inject and
 * androidInjector both go through injectorMap, so nothing is cached between calls.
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
import com.alvolio.util.AppDiagnostics;

import confirmorder.GuestCreateAccountFragment;
import confirmorder.GuestAccountExistsFragment;
import app.creditcard.AddCardFragment;
import app.creditcard.PaymentMethodsFragment;
import app.delivery2.DeliveryInstructionsFragment;
import app.galdera.GaldeRaFragment;
import draritia.ButtonViewModel;
import draritia.DrariTiaFragment;
import draritia.ServiceTypeBottomSheet;
import monthyearpicker.MonthYearPickerDialog;
import throbber.ThrobberDialogFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/** Injects PaymentActivity and builds the injector map for its fragments. */
public final class PaymentComponent implements AndroidInjector {
    /**
     * Constructor lambdas read self when get() runs, which hands this component to each new
     * factory.
     */
    public final PaymentComponent self = this;
    /** self under the name that some factory providers read. */
    public final PaymentComponent selfRef = this;
    public final AppComponent appComponent;
    /**
     * There are 15 provider fields, one for each fragment, dialog or view-model type keyed in
     * injectorMap.
     */
    public javax.inject.Provider<Object> paymentMethodsInjectorProvider;
    public javax.inject.Provider<Object> addCardInjectorProvider;
    public javax.inject.Provider<Object> guestCreateAccountInjectorProvider;
    public CartInjectorFactoryProvider monthYearPickerInjectorProvider;
    public javax.inject.Provider<Object> guestAccountExistsInjectorProvider;
    public javax.inject.Provider<Object> drariTiaInjectorProvider;
    public javax.inject.Provider<Object> serviceTypeInjectorProvider;
    public ContentCardsFactoryProvider classicContentCardsInjectorProvider;
    public javax.inject.Provider<Object> dealsInjectorProvider;
    public javax.inject.Provider<Object> deliveryInstructionsInjectorProvider;
    public DatabaseProviderFactory databaseProviderFactory;
    public javax.inject.Provider<Object> buttonViewModelInjectorProvider;
    public PaymentChallengesGuestFragmentInjectorFactoryProvider challengesGuestInjectorProvider;
    public ProviderFactory providerFactory;
    public LceContentCardsFragmentSubcomponentBuilderProvider lceContentCardsInjectorProvider;

    /**
     * Every provider field is set before injectorMap can be called, so no map value is null. The
     * lambdas capture the constructor's appComponent parameter, which is the same object as the
     * field.
     */
    public PaymentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Each lambda makes a new factory on every get().
        this.paymentMethodsInjectorProvider = () -> new PaymentMethodsFragmentInjectorFactory(appComponent, self);
        this.addCardInjectorProvider = () -> new PaymentAddCardFragmentSubcomponentFactory(appComponent, self);
        // This factory ignores its seed and does no type check of its own, unlike the cast-first
        // factories, and it returns a new GuestCreateAccountFragmentInjector on each create call.
        this.guestCreateAccountInjectorProvider = () -> (AndroidInjector.Factory<Object>) instance -> new GuestCreateAccountFragmentInjector(appComponent);
        this.monthYearPickerInjectorProvider = new CartInjectorFactoryProvider(this);
        this.guestAccountExistsInjectorProvider = () -> new GuestAccountExistsFactoryBuilder(appComponent, self);
        this.drariTiaInjectorProvider = () -> new HomeViewSubcomponentFactory(appComponent, self);
        // ServiceTypeBottomSheet uses the same pattern: a new ServiceTypeBottomSheetInjectorImpl
        // on each create call and no check of the seed.
        this.serviceTypeInjectorProvider = () -> (AndroidInjector.Factory) instance -> new ServiceTypeBottomSheetInjectorImpl(appComponent);
        this.classicContentCardsInjectorProvider = new ContentCardsFactoryProvider(this);
        // This passes this where the others pass self; both name the same object.
        this.dealsInjectorProvider = () -> new DealsFragmentSubcomponentBuilderB(appComponent, this);
        this.deliveryInstructionsInjectorProvider = () -> new DeliveryInstructionsChildFactory(appComponent, self);
        this.databaseProviderFactory = new DatabaseProviderFactory(this);
        this.buttonViewModelInjectorProvider = () -> new PaymentButtonViewModelInjectorFactory(appComponent, self);
        this.challengesGuestInjectorProvider = new PaymentChallengesGuestFragmentInjectorFactoryProvider(this);
        this.providerFactory = new ProviderFactory(this);
        this.lceContentCardsInjectorProvider = new LceContentCardsFragmentSubcomponentBuilderProvider(this);
    }

    /**
     * Expects a PaymentActivity; any other object throws ClassCastException before a field is
     * written.
     */
    @Override
    public final void inject(Object o) {
        PaymentActivity paymentActivity = (PaymentActivity) o;
        AppComponent app = this.appComponent;
        paymentActivity.connectivityHelper = app.stateProvider.get();
        paymentActivity.firebaseAnalyticsUtil = app.getSessionTracker();
        paymentActivity.sharedPreferencesHelper = app.sharedPrefsProvider.get();
        paymentActivity.ralreLio = app.buildSettingsManager();
        // A new AppDiagnostics is built on each inject.
        paymentActivity.flipFoldUtil = new AppDiagnostics(app.sharedPrefsProvider.get(), app.deviceProvider.get());
        paymentActivity.appMarketplace = app.getResourceHelper();
        // A freshly built dispatching injector is stored on each inject, so no map is shared
        // across activity instances.
        paymentActivity.dispatchingAndroidInjector = injectorMap();
        paymentActivity.viewModelFactory = app.resourceProvider.get();
    }

    /** injectorMap under the name that some fragment injectors call. */
    public final DispatchingAndroidInjector<Object> androidInjector() {
        return injectorMap();
    }

    /**
     * Builds the class-keyed table for DispatchingAndroidInjector. That injector matches an
     * object's exact runtime class, then calls get(), create and inject in turn; its inject throws
     * IllegalArgumentException for a class with no entry.
     */
    public final DispatchingAndroidInjector<Object> injectorMap() {
        // 29 is the exact count: 14 app-graph entries plus 15 from this component.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(29);
        AppComponent app = this.appComponent;
        // These 14 entries are the same as the ones OrderConfirmationComponent's map begins with.
        builder.put(ThrobberDialogFragment.class, app.baseActivityInjector);
        builder.put(MainActivity.class, app.mainActivityInjector);
        builder.put(MainNavigationActivity.class, app.mainNavigationInjector);
        builder.put(StartUpActivity.class, app.startUpInjector);
        builder.put(PaymentActivity.class, app.paymentInjector);
        builder.put(OrderConfirmationActivity.class, app.orderConfirmationInjector);
        builder.put(CheckoutActivity.class, app.checkoutInjector);
        builder.put(OrderHistoryActivity.class, app.orderHistoryInjector);
        builder.put(CustomBuilderActivity.class, app.customBuilderInjector);
        builder.put(OrderDetailActivity.class, app.orderDetailInjector);
        builder.put(CustomUIPickerActivity.class, app.customUiPickerInjector);
        builder.put(DeepLinkActivity.class, app.deepLinkInjector);
        builder.put(OrderFlowActivity.class, app.orderFlowInjector);
        builder.put(LogoutService.class, app.logoutServiceInjector);
        // Putting any class key twice makes Guava's build throw IllegalArgumentException.
        builder.put(PaymentMethodsFragment.class, this.paymentMethodsInjectorProvider);
        builder.put(AddCardFragment.class, this.addCardInjectorProvider);
        builder.put(GuestCreateAccountFragment.class, this.guestCreateAccountInjectorProvider);
        builder.put(MonthYearPickerDialog.class, this.monthYearPickerInjectorProvider);
        builder.put(GuestAccountExistsFragment.class, this.guestAccountExistsInjectorProvider);
        builder.put(DrariTiaFragment.class, this.drariTiaInjectorProvider);
        builder.put(ServiceTypeBottomSheet.class, this.serviceTypeInjectorProvider);
        builder.put(ClassicContentCardsFragment.class, this.classicContentCardsInjectorProvider);
        builder.put(DealsFragment.class, this.dealsInjectorProvider);
        builder.put(DeliveryInstructionsFragment.class, this.deliveryInstructionsInjectorProvider);
        // The key, not the field name, decides which type a provider serves.
        // GaldeRaFragment uses databaseProviderFactory, and ReorderGuestFragment uses
        // providerFactory.
        builder.put(GaldeRaFragment.class, this.databaseProviderFactory);
        builder.put(ButtonViewModel.class, this.buttonViewModelInjectorProvider);
        builder.put(ChallengesGuestFragment.class, this.challengesGuestInjectorProvider);
        builder.put(ReorderGuestFragment.class, this.providerFactory);
        builder.put(LceContentCardsFragment.class, this.lceContentCardsInjectorProvider);
        ImmutableMap injectors = builder.build();
        ImmutableMap empty = ImmutableMap.of();
        return DispatchingAndroidInjector_Factory.newInstance(injectors, empty);
    }
}
