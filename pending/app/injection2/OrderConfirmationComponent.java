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

import confirmorder.CreateAccountFragment2;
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
     * Always the same object as this; final, so it never points at another component.
     */
    public final OrderConfirmationComponent self = this;
    /**
     * App-wide graph. Every value this component injects, other than the fragment providers below,
     * is read from here.
     */
    public final AppComponent app;
    /**
     * Fragment and dialog injector providers, created once in the constructor. Every map built by
     * injectorMap reuses these same instances, so all maps share them.
     */
    public ViewModelProviderFactory orderTrackerSubcomponent;
    public ConfirmationPaymentMethodsProvider paymentMethodsSubcomponent;
    public ConfirmationAddCardProvider addCardSubcomponent;
    public ConfirmationCreateAccount2Provider createAccount2Subcomponent;
    public ConfirmationMonthYearPickerProvider monthYearPickerSubcomponent;
    public ConfirmationGuestAccountExistsProvider guestAccountExistsSubcomponent;
    public ConfirmationUpdateProvider updateFragmentSubcomponent;
    public ConfirmationCreateAccountProvider createAccountSubcomponent;
    public ConfirmationLoginProvider loginSubcomponent;
    public ConfirmationSecurityProvider securitySubcomponent;
    public ConfirmationFavoriteItemsProvider favoriteItemsSubcomponent;
    public ConfirmationAlleVexProvider alleVexSubcomponent;
    public ConfirmationOrderHistoryProvider orderHistorySubcomponent;
    public ConfirmationSummaryProvider summarySubcomponent;
    public ConfirmationFingerPrintEnrollProvider fingerPrintEnrollSubcomponent;
    public ConfirmationDisableAccountProvider disableAccountSubcomponent;
    public ShowMySavingsFragmentSubcomponent showMySavingsSubcomponent;
    public ForgotPasswordFragmentSubcomponent forgotPasswordSubcomponent;
    public ContactInfoFragmentSubcomponent contactInfoSubcomponent;
    public ConfirmationVerifyEmailProvider verifyEmailSubcomponent;
    public ConfirmationPickupReminderProvider pickupReminderSubcomponent;
    public ConfirmationPrizeMessageProvider prizeMessageSubcomponent;
    public ConfirmationPrizeOfferProvider prizeOfferSubcomponent;
    public ConfirmationPrizeErrorProvider prizeErrorSubcomponent;

    /**
     * Builds every provider eagerly and hands each one this component.
     * OrderConfirmationInjectorFactory.create builds a new component on every call.
     */
    public OrderConfirmationComponent(AppComponent appComponent) {
        this.app = appComponent;
        this.orderTrackerSubcomponent = new ViewModelProviderFactory(this);
        this.paymentMethodsSubcomponent = new ConfirmationPaymentMethodsProvider(this);
        this.addCardSubcomponent = new ConfirmationAddCardProvider(this);
        this.createAccount2Subcomponent = new ConfirmationCreateAccount2Provider(this);
        this.monthYearPickerSubcomponent = new ConfirmationMonthYearPickerProvider(this);
        this.guestAccountExistsSubcomponent = new ConfirmationGuestAccountExistsProvider(this);
        this.updateFragmentSubcomponent = new ConfirmationUpdateProvider(this);
        this.createAccountSubcomponent = new ConfirmationCreateAccountProvider(this);
        this.loginSubcomponent = new ConfirmationLoginProvider(this);
        this.securitySubcomponent = new ConfirmationSecurityProvider(this);
        this.favoriteItemsSubcomponent = new ConfirmationFavoriteItemsProvider(this);
        this.alleVexSubcomponent = new ConfirmationAlleVexProvider(this);
        this.orderHistorySubcomponent = new ConfirmationOrderHistoryProvider(this);
        this.summarySubcomponent = new ConfirmationSummaryProvider(this);
        this.fingerPrintEnrollSubcomponent = new ConfirmationFingerPrintEnrollProvider(this);
        this.disableAccountSubcomponent = new ConfirmationDisableAccountProvider(this);
        this.showMySavingsSubcomponent = new ShowMySavingsFragmentSubcomponent(this);
        this.forgotPasswordSubcomponent = new ForgotPasswordFragmentSubcomponent(this);
        this.contactInfoSubcomponent = new ContactInfoFragmentSubcomponent(this);
        this.verifyEmailSubcomponent = new ConfirmationVerifyEmailProvider(this);
        this.pickupReminderSubcomponent = new ConfirmationPickupReminderProvider(this);
        this.prizeMessageSubcomponent = new ConfirmationPrizeMessageProvider(this);
        this.prizeOfferSubcomponent = new ConfirmationPrizeOfferProvider(this);
        this.prizeErrorSubcomponent = new ConfirmationPrizeErrorProvider(this);
    }

    /**
     * Accepts only an OrderConfirmationActivity; any other type fails the cast with
     * ClassCastException. Fields are refilled from the app graph on every call, and flipFoldUtil
     * gets a new AppDiagnostics each time.
     */
    @Override
    public final void inject(Object o) {
        OrderConfirmationActivity orderConfirmationActivity = (OrderConfirmationActivity) o;
        AppComponent appComponent = this.app;
        orderConfirmationActivity.connectivityHelper = appComponent.stateProvider.get();
        orderConfirmationActivity.firebaseAnalyticsUtil = appComponent.getSessionTracker();
        orderConfirmationActivity.sharedPreferencesHelper = appComponent.sharedPrefsProvider.get();
        orderConfirmationActivity.ralreLio = appComponent.buildSettingsManager();
        // sharedPrefsProvider is read twice, once above and once here. Whether both reads return
        // the same object depends on that provider's scope.
        orderConfirmationActivity.flipFoldUtil = new AppDiagnostics(appComponent.sharedPrefsProvider.get(), appComponent.deviceProvider.get());
        orderConfirmationActivity.appMarketplace = appComponent.getResourceHelper();
        // A new dispatching injector is built on each injection. Its values are the provider
        // fields above, so fragments still share them.
        orderConfirmationActivity.dispatchingAndroidInjector = injectorMap();
        appComponent.getDeviceConfig();
        orderConfirmationActivity.viewModelFactory = appComponent.resourceProvider.get();
        appComponent.getApiClient();
        // Dereferences appModule, so a null module makes inject throw NullPointerException.
        appComponent.appModule.getClass();
    }

    /**
     * Sized for the 38 entries below: 14 app-level activity and service injectors plus 24 fragment
     * and dialog providers owned by this component.
     */
    public final DispatchingAndroidInjector<Object> injectorMap() {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(38);
        AppComponent appComponent = this.app;
        // These 14 app-level entries match the first 14 in PaymentComponent.injectorMap, so those
        // types resolve the same way from either activity.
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
        // From here on the values are this component's own providers. A fragment type missing from
        // this map cannot be injected through the returned injector.
        builder.put(OrderTrackerFragment.class, this.orderTrackerSubcomponent);
        builder.put(PaymentMethodsFragment.class, this.paymentMethodsSubcomponent);
        builder.put(AddCardFragment.class, this.addCardSubcomponent);
        builder.put(CreateAccountFragment2.class, this.createAccount2Subcomponent);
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
