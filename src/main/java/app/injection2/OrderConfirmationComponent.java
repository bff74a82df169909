/*
 * Acts as the per-activity injector for OrderConfirmationActivity and as the source of the
 * dispatching injector that its fragments and dialogs use. The constructor fills one provider
 * field per fragment or dialog type, and each provider yields a fresh factory bound to the app
 * graph and to this component. inject copies app-graph values into the activity and stores a
 * dispatching injector built by injectorMap. That map joins 14 entries taken from the app graph
 * with this component's 24 providers. androidInjector and createActivityInjector return the same
 * kind of result.
 */
package app.injection2;

import dagger.android.DispatchingAndroidInjector_Factory;

import com.google.common.collect.ImmutableMap;

import com.alvolio.account.ContactInfoFragment;
import com.alvolio.account.CreateAccountFragment;
import com.alvolio.account.DisableAccountFragment;
import com.alvolio.account.FavoriteItemsFragment;
import com.alvolio.account.FingerPrintEnrollFragment;
import com.alvolio.account.ForgotPasswordFragment;
import com.alvolio.account.SecurityFragment;
import com.alvolio.account.ShowMySavingsFragment;
import com.alvolio.account.SummaryFragment;
import com.alvolio.account.UpdateFragment;
import com.alvolio.account.VerifyEmailFragment;
import com.alvolio.checkout.CheckoutActivity;
import com.alvolio.common.deeplink.DeepLinkActivity;
import com.alvolio.confirmorder.OrderConfirmationActivity;
import com.alvolio.custom.CustomBuilderActivity;
import com.alvolio.custom.CustomUIPickerActivity;
import com.alvolio.allevex.AlleVexFragment;
import com.alvolio.login.LoginFragment;
import com.alvolio.main.MainActivity;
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
import confirmorder.PickupReminderDialog;
import app.creditcard.AddCardFragment;
import app.creditcard.PaymentMethodsFragment;
import monthyearpicker.MonthYearPickerDialog;
import orderhistory.OrderHistoryFragment;
import app.order2.OrderTrackerFragment;
import app.galbemex.PrizeErrorDialogFragment;
import app.galbemex.PrizeMessageDialogFragment;
import app.galbemex.PrizeOfferDialogFragment;
import throbber.ThrobberDialogFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/** Injects OrderConfirmationActivity and builds the injector map for its fragments. */
public final class OrderConfirmationComponent implements AndroidInjector {
    /**
     * Lambdas in the constructor read self and app only when get() runs, so each new factory is
     * handed this component and its app graph.
     */
    public final OrderConfirmationComponent self = this;
    /** self and app under the names that some factory providers read. */
    public final OrderConfirmationComponent selfRef = this;
    /**
     * app and appComponent hold the same AppComponent; inject and injectorMap read app.
     */
    public final AppComponent app;
    public final AppComponent appComponent;
    /**
     * There are 24 provider fields, one for each fragment or dialog type that injectorMap
     * registers; the class key there decides what each one serves.
     */
    public ViewModelProviderFactory orderTrackerSubcomponent;
    public javax.inject.Provider<Object> paymentMethodsSubcomponent;
    public javax.inject.Provider<Object> addCardSubcomponent;
    public CreateAccountFactoryProvider guestCreateAccountSubcomponent;
    public javax.inject.Provider<Object> monthYearPickerSubcomponent;
    public javax.inject.Provider<Object> guestAccountExistsSubcomponent;
    public OrderConfirmationUpdateFragmentSubcomponentFactoryProvider updateFragmentSubcomponent;
    public javax.inject.Provider<Object> createAccountSubcomponent;
    public javax.inject.Provider<Object> loginSubcomponent;
    public SecurityFragmentSubcomponentBuilderBProvider securitySubcomponent;
    public FavoriteItemsFragmentSubcomponentFactoryProvider favoriteItemsSubcomponent;
    public AlleVexFragmentSubcomponentFactoryProvider alleVexSubcomponent;
    public SummaryFragmentSubcomponentFactoryProvider orderHistorySubcomponent;
    public javax.inject.Provider<Object> summarySubcomponent;
    public FingerPrintEnrollFragmentInjectorFactoryProvider fingerPrintEnrollSubcomponent;
    public DisableAccountInjectorFactoryProvider disableAccountSubcomponent;
    public ShowMySavingsFactoryBuilderProvider showMySavingsSubcomponent;
    public ForgotPasswordFragmentInjectorFactoryProvider forgotPasswordSubcomponent;
    public javax.inject.Provider<Object> contactInfoSubcomponent;
    public VerifyEmailFragmentSubcomponentFactoryProvider verifyEmailSubcomponent;
    public javax.inject.Provider<Object> pickupReminderSubcomponent;
    public javax.inject.Provider<Object> prizeMessageSubcomponent;
    public javax.inject.Provider<Object> prizeOfferSubcomponent;
    public javax.inject.Provider<Object> prizeErrorSubcomponent;

    /**
     * All provider fields are assigned here, before injectorMap can run, so no value put into the
     * map is null; Guava's builder would throw NullPointerException on a null value.
     */
    public OrderConfirmationComponent(AppComponent appComponent) {
        this.app = appComponent;
        this.appComponent = appComponent;
        // Named provider classes receive this component directly, while the lambdas reach it
        // through self; both forms end up holding this component.
        this.orderTrackerSubcomponent = new ViewModelProviderFactory(this);
        // Each lambda builds a new factory on every get(), so no factory state carries over
        // between injections.
        this.paymentMethodsSubcomponent = () -> new OrderConfirmationPaymentMethodsFragmentInjectorFactory(app, self);
        this.addCardSubcomponent = () -> new AddCardFragmentSubcomponentFactory(app, self);
        // guestCreateAccountSubcomponent is a CreateAccountFactoryProvider given this component,
        // and it is registered for GuestCreateAccountFragment.
        this.guestCreateAccountSubcomponent = new CreateAccountFactoryProvider(this);
        this.monthYearPickerSubcomponent = () -> new MonthYearPickerDialogSubcomponentFactory(app, self);
        // This provider yields a ContactUsFragmentSubcomponentBuilder, and injectorMap registers
        // it for GuestAccountExistsFragment.
        this.guestAccountExistsSubcomponent = () -> new ContactUsFragmentSubcomponentBuilder(app, self);
        this.updateFragmentSubcomponent = new OrderConfirmationUpdateFragmentSubcomponentFactoryProvider(this);
        this.createAccountSubcomponent = () -> new CreateAccountFragmentSubcomponentFactory(app, self);
        this.loginSubcomponent = () -> new LoginFragmentInjectorFactory(app, self);
        this.securitySubcomponent = new SecurityFragmentSubcomponentBuilderBProvider(this);
        this.favoriteItemsSubcomponent = new FavoriteItemsFragmentSubcomponentFactoryProvider(this);
        this.alleVexSubcomponent = new AlleVexFragmentSubcomponentFactoryProvider(this);
        // orderHistorySubcomponent holds a SummaryFragmentSubcomponentFactoryProvider and is keyed
        // to OrderHistoryFragment, while summarySubcomponent on the next line serves
        // SummaryFragment.
        this.orderHistorySubcomponent = new SummaryFragmentSubcomponentFactoryProvider(this);
        this.summarySubcomponent = () -> new OrderConfirmationSummaryFragmentSubcomponentFactory(app, self);
        this.fingerPrintEnrollSubcomponent = new FingerPrintEnrollFragmentInjectorFactoryProvider(this);
        this.disableAccountSubcomponent = new DisableAccountInjectorFactoryProvider(this);
        this.showMySavingsSubcomponent = new ShowMySavingsFactoryBuilderProvider(this);
        this.forgotPasswordSubcomponent = new ForgotPasswordFragmentInjectorFactoryProvider(this);
        this.contactInfoSubcomponent = () -> new ContactInfoFragmentSubcomponentFactory(app, self);
        this.verifyEmailSubcomponent = new VerifyEmailFragmentSubcomponentFactoryProvider(this);
        this.pickupReminderSubcomponent = () -> new PickupReminderInjectorFactory(app, self);
        this.prizeMessageSubcomponent = () -> new PrizeMessageDialogFragmentSubcomponentFactory(app, self);
        this.prizeOfferSubcomponent = () -> new PrizeOfferDialogFragmentInjectorFactory(app, self);
        this.prizeErrorSubcomponent = () -> new PrizeErrorDialogFragmentSubcomponentFactory(app, self);
    }

    /**
     * Expects an OrderConfirmationActivity; any other object throws ClassCastException before a
     * field is written.
     */
    @Override
    public final void inject(Object o) {
        OrderConfirmationActivity orderConfirmationActivity = (OrderConfirmationActivity) o;
        // The local appComponent shadows the field of the same name, and both refer to the object
        // held in app.
        AppComponent appComponent = this.app;
        orderConfirmationActivity.connectivityHelper = appComponent.stateProvider.get();
        orderConfirmationActivity.firebaseAnalyticsUtil = appComponent.getSessionTracker();
        orderConfirmationActivity.sharedPreferencesHelper = appComponent.sharedPrefsProvider.get();
        orderConfirmationActivity.ralreLio = appComponent.buildSettingsManager();
        // A new AppDiagnostics is built on each inject from the shared preferences and device
        // providers.
        orderConfirmationActivity.flipFoldUtil = new AppDiagnostics(appComponent.sharedPrefsProvider.get(), appComponent.deviceProvider.get());
        orderConfirmationActivity.appMarketplace = appComponent.getResourceHelper();
        // Every inject stores a freshly built dispatching injector, so two activity instances
        // never share one.
        orderConfirmationActivity.dispatchingAndroidInjector = injectorMap();
        appComponent.getDeviceConfig();
        orderConfirmationActivity.viewModelFactory = appComponent.resourceProvider.get();
        appComponent.getApiClient();
        appComponent.appModule.getClass();
    }

    /** injectorMap under the names that some fragment injectors call. */
    public final DispatchingAndroidInjector<Object> androidInjector() {
        return injectorMap();
    }

    /**
     * This is another alias for injectorMap, and each call builds a new map and injector instead
     * of returning a cached one.
     */
    public final DispatchingAndroidInjector<Object> createActivityInjector() {
        return injectorMap();
    }

    /**
     * Builds the class-keyed table for DispatchingAndroidInjector. That injector matches an
     * object's exact runtime class, calls get() on the provider, create on the factory and inject
     * on the result, and it throws IllegalArgumentException for a class with no entry.
     */
    public final DispatchingAndroidInjector<Object> injectorMap() {
        // 38 is the exact entry count, 14 from the app graph plus 24 from this component's fields;
        // it only sizes the builder but should stay in step with the puts.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(38);
        AppComponent appComponent = this.app;
        // The entries for ThrobberDialogFragment, the activities and LogoutService come from the
        // app graph and are the same 14 that PaymentComponent's map starts with.
        builder.put(ThrobberDialogFragment.class, appComponent.baseActivityInjector);
        builder.put(MainActivity.class, appComponent.mainActivityInjector);
        builder.put(MainNavigationActivity.class, appComponent.mainNavigationInjector);
        builder.put(StartUpActivity.class, appComponent.startUpInjector);
        builder.put(PaymentActivity.class, appComponent.paymentInjector);
        builder.put(OrderConfirmationActivity.class, appComponent.orderConfirmationInjector);
        builder.put(CheckoutActivity.class, appComponent.checkoutInjector);
        builder.put(OrderHistoryActivity.class, appComponent.orderHistoryInjector);
        builder.put(CustomBuilderActivity.class, appComponent.customBuilderInjector);
        builder.put(OrderDetailActivity.class, appComponent.orderDetailInjector);
        builder.put(CustomUIPickerActivity.class, appComponent.customUiPickerInjector);
        builder.put(DeepLinkActivity.class, appComponent.deepLinkInjector);
        builder.put(OrderFlowActivity.class, appComponent.orderFlowInjector);
        builder.put(LogoutService.class, appComponent.logoutServiceInjector);
        // From here on, each fragment entry uses one of this component's providers; putting a
        // class key twice makes Guava's build throw IllegalArgumentException.
        builder.put(OrderTrackerFragment.class, this.orderTrackerSubcomponent);
        builder.put(PaymentMethodsFragment.class, this.paymentMethodsSubcomponent);
        builder.put(AddCardFragment.class, this.addCardSubcomponent);
        builder.put(GuestCreateAccountFragment.class, this.guestCreateAccountSubcomponent);
        builder.put(MonthYearPickerDialog.class, this.monthYearPickerSubcomponent);
        builder.put(GuestAccountExistsFragment.class, this.guestAccountExistsSubcomponent);
        builder.put(UpdateFragment.class, this.updateFragmentSubcomponent);
        builder.put(CreateAccountFragment.class, this.createAccountSubcomponent);
        builder.put(LoginFragment.class, this.loginSubcomponent);
        builder.put(SecurityFragment.class, this.securitySubcomponent);
        builder.put(FavoriteItemsFragment.class, this.favoriteItemsSubcomponent);
        builder.put(AlleVexFragment.class, this.alleVexSubcomponent);
        builder.put(OrderHistoryFragment.class, this.orderHistorySubcomponent);
        builder.put(SummaryFragment.class, this.summarySubcomponent);
        builder.put(FingerPrintEnrollFragment.class, this.fingerPrintEnrollSubcomponent);
        builder.put(DisableAccountFragment.class, this.disableAccountSubcomponent);
        builder.put(ShowMySavingsFragment.class, this.showMySavingsSubcomponent);
        builder.put(ForgotPasswordFragment.class, this.forgotPasswordSubcomponent);
        builder.put(ContactInfoFragment.class, this.contactInfoSubcomponent);
        builder.put(VerifyEmailFragment.class, this.verifyEmailSubcomponent);
        builder.put(PickupReminderDialog.class, this.pickupReminderSubcomponent);
        builder.put(PrizeMessageDialogFragment.class, this.prizeMessageSubcomponent);
        builder.put(PrizeOfferDialogFragment.class, this.prizeOfferSubcomponent);
        builder.put(PrizeErrorDialogFragment.class, this.prizeErrorSubcomponent);
        // The second map is always ImmutableMap.of(), so dispatch relies only on the class-keyed
        // entries built above.
        ImmutableMap injectors = builder.build();
        ImmutableMap empty = ImmutableMap.of();
        return DispatchingAndroidInjector_Factory.newInstance(injectors, empty);
    }
}
