/*
 * Builds the injectors used inside a checkout activity and injects that activity's own fields. The
 * constructor stores the AppComponent, then initialize() creates one provider per fragment type.
 * createDispatchingAndroidInjector() puts those providers, along with activity and service
 * injectors read from AppComponent, into a class-keyed map and wraps that map in a
 * DispatchingAndroidInjector. inject() casts its argument to CheckoutActivity, fills its fields
 * from AppComponent and gives it a new dispatching injector, which later routes each hosted
 * fragment to its factory. AppDiagnostics and GooglePayRequestBuilder are created anew on every
 * inject() call.
 */
package app.injection2;

import dagger.android.DispatchingAndroidInjector_Factory;

import com.google.common.collect.ImmutableMap;

import android.content.Context;

import app.cart.CartState;
import app.checkout.PromoFragment;

import com.alvolio.cart.CartFragment;
import com.alvolio.checkout.CheckoutActivity;
import com.alvolio.checkout.CvvVerifyFragment;
import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet;
import com.alvolio.common.deeplink.DeepLinkActivity;
import com.alvolio.confirmorder.OrderConfirmationActivity;
import com.alvolio.custom.CustomBuilderActivity;
import com.alvolio.custom.CustomUIPickerActivity;
import com.alvolio.delivery.DeliveryAddressDetailsFragment;
import com.alvolio.delivery.DeliveryAddressEntryFragment;
import com.alvolio.delivery.DeliveryAddressManualEntryFragment;
import com.alvolio.main.MainActivity;
import com.alvolio.navigation.MainNavigationActivity;
import com.alvolio.navigation.OrderFlowActivity;
import com.alvolio.orderdetails.OrderDetailActivity;
import com.alvolio.orderdetails.OrderHistoryActivity;
import com.alvolio.payment.PaymentActivity;
import com.alvolio.search.LocationServicesFragment;
import com.alvolio.search.StoreSearchFragment;
import com.alvolio.service.LogoutService;
import com.alvolio.startup.StartUpActivity;
import com.alvolio.storedetails.StoreDetailsFragment;
import com.alvolio.storemenu.OfflineStoreMenuFragment;
import com.alvolio.storemenu.OnlineStoreMenuFragment;
import com.alvolio.storemenu.cpb.NortaVoBuilderFragment;
import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment;
import com.alvolio.storemenu.reorder.ReorderMenuFragment;
import com.alvolio.util.AppDiagnostics;
import com.alvolio.util.AccountManager;

import app.account2.DeliveryContactBottomSheet;
import app.delivery2.DeliveryInstructionsFragment;
import app.config.ConfigStub;
import app.injection5.NitEntryFragment;
import app.creditcard.GooglePayRequestBuilder;
import throbber.ThrobberDialogFragment;
import delivery.TipDialogFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ActivityComponent implements AndroidInjector {
    public final AppComponent component;
    /**
     * Each of these fields is set once in initialize(). Fields typed Provider<Object> hold lambdas
     * that build a new factory on every get(); the typed fields hold provider objects constructed
     * around this component.
     */
    public javax.inject.Provider<Object> deliveryInstructionsInjectorFactory;
    public javax.inject.Provider<Object> deliveryContactInjectorFactory;
    public DeliveryAddressDetailsFragmentSubcomponentFactoryProvider deliveryAddressDetailsInjectorFactory;
    public DeliveryEntryChildFactoryProvider deliveryAddressEntryInjectorFactory;
    public DeliveryAddressManualEntrySubcomponentFactoryProvider deliveryAddressManualEntryInjectorFactory;
    public javax.inject.Provider<Object> promoInjectorFactory;
    public CheckoutFragmentSubcomponentFactoryProvider cvvVerifyInjectorFactory;
    public javax.inject.Provider<Object> tipDialogInjectorFactory;
    public CheckoutNitEntryProvider nitEntryInjectorFactory;
    public javax.inject.Provider<Object> offlineStoreMenuInjectorFactory;
    public javax.inject.Provider<Object> onlineStoreMenuInjectorFactory;
    public CartFragmentInjectorFactoryProvider cartInjectorFactory;
    public ReorderMenuInjectorFactoryProvider reorderMenuInjectorFactory;
    public javax.inject.Provider<Object> menuItemDetailsInjectorFactory;
    public StoreSearchFactoryProvider storeSearchInjectorFactory;
    public ActivityComponentDateTimePickerSubcomponentFactoryProvider dateTimePickerInjectorFactory;
    public StoreDetailsFactoryProvider storeDetailsInjectorFactory;
    public LocationServicesFactoryBuilderProvider locationServicesInjectorFactory;
    public javax.inject.Provider<Object> nortaVoBuilderInjectorFactory;
    /**
     * A field initializer sets this, so it already refers to this component when the constructor
     * body calls initialize(). The lambdas pass it as each factory's second argument.
     */
    public final ActivityComponent self = this;
    /** component and self under the names that some factory providers read. */
    public final AppComponent appComponent;
    public final ActivityComponent selfRef = this;

    public ActivityComponent(AppComponent appComponent) {
        this.component = appComponent;
        // Both AppComponent fields are assigned before initialize(), so any provider that reads
        // them while being constructed around this finds them already set.
        this.appComponent = appComponent;
        initialize();
    }

    /**
     * Creates the nineteen fragment providers without creating any factory yet. Each provider made
     * here is reused by every map that createDispatchingAndroidInjector() builds for this
     * ActivityComponent.
     */
    private void initialize() {
        this.deliveryAddressEntryInjectorFactory = new DeliveryEntryChildFactoryProvider(this);
        this.deliveryAddressDetailsInjectorFactory = new DeliveryAddressDetailsFragmentSubcomponentFactoryProvider(this);
        // The lambda reads component and self when get() is called, not when the lambda is
        // created, and it returns a new factory on every call.
        this.deliveryInstructionsInjectorFactory = () -> new ActivityComponentDeliveryInstructionsFragmentInjectorFactory(component, self);
        this.deliveryContactInjectorFactory = () -> new ActivityComponentDeliveryContactBottomSheetInjectorFactory(component, self);
        this.deliveryAddressManualEntryInjectorFactory = new DeliveryAddressManualEntrySubcomponentFactoryProvider(this);
        this.promoInjectorFactory = () -> new PromoFragmentInjectorFactory(component, self);
        this.cvvVerifyInjectorFactory = new CheckoutFragmentSubcomponentFactoryProvider(this);
        this.tipDialogInjectorFactory = () -> new TipDialogInjectorFactory(component, self);
        this.nitEntryInjectorFactory = new CheckoutNitEntryProvider(this);
        this.offlineStoreMenuInjectorFactory = () -> new OfflineStoreMenuFragmentSubcomponentFactory(component, self);
        this.onlineStoreMenuInjectorFactory = () -> new OnlineStoreMenuFragmentSubcomponentFactory(component, self);
        this.cartInjectorFactory = new CartFragmentInjectorFactoryProvider(this);
        this.reorderMenuInjectorFactory = new ReorderMenuInjectorFactoryProvider(this);
        this.menuItemDetailsInjectorFactory = () -> new MenuItemDetailsSubcomponentFactory(component, self);
        this.storeSearchInjectorFactory = new StoreSearchFactoryProvider(this);
        this.dateTimePickerInjectorFactory = new ActivityComponentDateTimePickerSubcomponentFactoryProvider(this);
        this.storeDetailsInjectorFactory = new StoreDetailsFactoryProvider(this);
        this.locationServicesInjectorFactory = new LocationServicesFactoryBuilderProvider(this);
        this.nortaVoBuilderInjectorFactory = () -> new ActivityComponentNortaVoBuilderFragmentInjectorFactory(component, self);
    }

    /** createDispatchingAndroidInjector under the name that some fragment injectors call. */
    public final DispatchingAndroidInjector<Object> androidInjector() {
        // Each call builds a new map and injector; no result is cached.
        return createDispatchingAndroidInjector();
    }

    /**
     * Binds 14 activity and service classes to injectors held by AppComponent and 19 fragment
     * classes to this component's providers. An instance whose class is not a key cannot be
     * injected through the returned injector.
     */
    public final DispatchingAndroidInjector<Object> createDispatchingAndroidInjector() {
        // 33 equals the number of bindings added below; change it together with the list.
        ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(33);
        // Every key must be unique. Guava's build() throws IllegalArgumentException when the same
        // class is put twice, so a duplicate binding fails on the first call.
        mapBuilder.put(ThrobberDialogFragment.class, this.component.baseActivityInjector);
        mapBuilder.put(MainActivity.class, this.component.mainActivityInjector);
        mapBuilder.put(MainNavigationActivity.class, this.component.mainNavigationInjector);
        mapBuilder.put(StartUpActivity.class, this.component.startUpInjector);
        mapBuilder.put(PaymentActivity.class, this.component.paymentInjector);
        mapBuilder.put(OrderConfirmationActivity.class, this.component.orderConfirmationInjector);
        mapBuilder.put(CheckoutActivity.class, this.component.checkoutInjector);
        mapBuilder.put(OrderHistoryActivity.class, this.component.orderHistoryInjector);
        mapBuilder.put(CustomBuilderActivity.class, this.component.customBuilderInjector);
        mapBuilder.put(OrderDetailActivity.class, this.component.orderDetailInjector);
        mapBuilder.put(CustomUIPickerActivity.class, this.component.customUiPickerInjector);
        mapBuilder.put(DeepLinkActivity.class, this.component.deepLinkInjector);
        mapBuilder.put(OrderFlowActivity.class, this.component.orderFlowInjector);
        mapBuilder.put(LogoutService.class, this.component.logoutServiceInjector);
        // From this point on, the values are the providers created in initialize() around this
        // component, not injectors taken from AppComponent.
        mapBuilder.put(DeliveryAddressEntryFragment.class, this.deliveryAddressEntryInjectorFactory);
        mapBuilder.put(DeliveryAddressDetailsFragment.class, this.deliveryAddressDetailsInjectorFactory);
        mapBuilder.put(DeliveryInstructionsFragment.class, this.deliveryInstructionsInjectorFactory);
        mapBuilder.put(DeliveryContactBottomSheet.class, this.deliveryContactInjectorFactory);
        mapBuilder.put(DeliveryAddressManualEntryFragment.class, this.deliveryAddressManualEntryInjectorFactory);
        mapBuilder.put(PromoFragment.class, this.promoInjectorFactory);
        mapBuilder.put(CvvVerifyFragment.class, this.cvvVerifyInjectorFactory);
        mapBuilder.put(TipDialogFragment.class, this.tipDialogInjectorFactory);
        mapBuilder.put(NitEntryFragment.class, this.nitEntryInjectorFactory);
        mapBuilder.put(OfflineStoreMenuFragment.class, this.offlineStoreMenuInjectorFactory);
        mapBuilder.put(OnlineStoreMenuFragment.class, this.onlineStoreMenuInjectorFactory);
        mapBuilder.put(CartFragment.class, this.cartInjectorFactory);
        mapBuilder.put(ReorderMenuFragment.class, this.reorderMenuInjectorFactory);
        mapBuilder.put(MenuItemDetailsFragment.class, this.menuItemDetailsInjectorFactory);
        mapBuilder.put(StoreSearchFragment.class, this.storeSearchInjectorFactory);
        mapBuilder.put(DateTimePickerBottomSheet.class, this.dateTimePickerInjectorFactory);
        mapBuilder.put(StoreDetailsFragment.class, this.storeDetailsInjectorFactory);
        mapBuilder.put(LocationServicesFragment.class, this.locationServicesInjectorFactory);
        mapBuilder.put(NortaVoBuilderFragment.class, this.nortaVoBuilderInjectorFactory);
        // The string-keyed map is empty, so lookup uses only the Class keys. For each request,
        // DispatchingAndroidInjector finds the instance's provider, calls get() and then
        // create(instance).
        return DispatchingAndroidInjector_Factory.newInstance(mapBuilder.build(), ImmutableMap.of());
    }

    /**
     * Accepts only a CheckoutActivity; the cast throws ClassCastException before any field is set.
     * Fields are written in the order shown, so a failure partway through leaves the earlier ones
     * assigned.
     */
    @Override
    public final void inject(Object obj) {
        CheckoutActivity checkoutActivity = (CheckoutActivity) obj;
        checkoutActivity.connectivityHelper = this.component.stateProvider.get();
        checkoutActivity.firebaseAnalyticsUtil = this.component.getSessionTracker();
        checkoutActivity.sharedPreferencesHelper = this.component.sharedPrefsProvider.get();
        checkoutActivity.ralreLio = this.component.buildSettingsManager();
        // A new AppDiagnostics is built on each call from the shared-preferences helper and the
        // device value, so no other injection shares this instance.
        checkoutActivity.flipFoldUtil = new AppDiagnostics(this.component.sharedPrefsProvider.get(), this.component.deviceProvider.get());
        checkoutActivity.appMarketplace = this.component.getResourceHelper();
        // Gives the activity its own dispatching injector, so the fragments it hosts are injected
        // through the 33 bindings above.
        checkoutActivity.dispatchingAndroidInjector = createDispatchingAndroidInjector();
        checkoutActivity.viewModelFactory = this.component.resourceProvider.get();
        Context context = this.component.getAppContext();
        AccountManager appHandler = this.component.appHandler.get();
        // Evaluated only for its null check: getClass() throws NullPointerException if appModule
        // is null, and the result is discarded.
        this.component.appModule.getClass();
        CartState cartState = CartState.INSTANCE;
        // Throws NullPointerException if CartState.INSTANCE is null, before the Google Pay builder
        // is created.
        dagger.internal.Preconditions.checkNotNull(cartState);
        // Assembles the builder from eight values. NameFormatter, ConfigStub and the builder
        // itself are created anew on every inject() call.
        checkoutActivity.googlePayCheckout = new GooglePayRequestBuilder(context, appHandler, cartState, new app.creditcard.NameFormatter(), this.component.getStore(), this.component.getCountryConfig(), new ConfigStub(), this.component.deviceProvider.get());
    }
}
