/*
 * Serves as the injector for an OrderHistoryActivity: inject casts its argument and fills the
 * activity's fields from the AppComponent passed to the constructor. The constructor sets up one
 * provider per fragment key, and each provider builds a new factory tied to this subcomponent and
 * that AppComponent. createActivityInjector merges those providers with the AppComponent's
 * activity and service injectors into one class-keyed map. It wraps the map in a new
 * DispatchingAndroidInjector, and that injector is what the activity stores, so lookups made
 * through the activity's dispatchingAndroidInjector use the map built here.
 */
package app.injection2;

import dagger.android.DispatchingAndroidInjector_Factory;

import com.google.common.collect.ImmutableMap;

import throbber.ThrobberDialogFragment;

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
import orderhistory.OrderHistoryFragment;
import orderhistory.QrCodeFragment;
import orderhistory.OrderInProgressFragment;
import orderhistory.PastOrdersFragment;
import draritia.DrariTiaFragment;
import draritia.ServiceTypeBottomSheet;
import draritia.ButtonViewModel;
import app.delivery2.DeliveryInstructionsFragment;
import app.galdera.GaldeRaFragment;
import com.alvolio.util.AppDiagnostics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ActivitySubcomponent implements AndroidInjector<Object> {
    public final AppComponent appComponent;
    /**
     * Always holds this; the lambdas in the constructor pass it as the parent argument to every
     * factory they create.
     */
    public final ActivitySubcomponent selfRef;
    /** selfRef under the name that some factory providers read. */
    public final ActivitySubcomponent self = this;
    /**
     * Each of the fourteen fields from here down is one map value in createActivityInjector, and
     * the constructor sets every one of them.
     */
    public javax.inject.Provider<Object> orderHistoryFactory;
    public QrCodeFragmentSubcomponentFactoryProvider qrCodeFactory;
    public javax.inject.Provider<Object> orderInProgressFactory;
    public AppActivityInjectorFactoryProvider pastOrdersFactory;
    public javax.inject.Provider<Object> drariTiaFactory;
    public CheckoutViewSubcomponentFactoryProvider serviceTypeFactory;
    public ServiceProviderFactory classicContentCardsFactory;
    public DealsFactoryBuilderProvider dealsFactory;
    public MenuInjectorFactoryProvider deliveryFactory;
    public javax.inject.Provider<Object> galdeRaFactory;
    public javax.inject.Provider<Object> buttonViewModelFactory;
    public javax.inject.Provider<Object> challengesGuestFactory;
    public ReorderGuestFragmentSubcomponentBuilderProvider reorderGuestFactory;
    public LceContentCardsFragmentSubcomponentBuilderBProvider lceContentCardsFactory;

    /**
     * The lambda providers build a new factory on every get() call from the appComponent parameter
     * and selfRef; the named provider classes are given this subcomponent itself instead.
     */
    public ActivitySubcomponent(AppComponent appComponent) {
        // This must stay before the lambdas, because Java rejects a lambda that names a blank
        // final field before that field is definitely assigned.
        this.selfRef = this;
        this.appComponent = appComponent;
        orderHistoryFactory = () -> new OrderHistoryFragmentSubcomponentFactory(appComponent, selfRef);
        qrCodeFactory = new QrCodeFragmentSubcomponentFactoryProvider(this);
        orderInProgressFactory = () -> new OrderInProgressFragmentSubcomponentFactory(appComponent, selfRef);
        pastOrdersFactory = new AppActivityInjectorFactoryProvider(this);
        // This provider yields an AndroidInjector.Factory rather than a named factory class. Its
        // create never uses the instance passed in and returns a new HomeFragmentInjector on each
        // call.
        drariTiaFactory = () -> (AndroidInjector.Factory<Object>) instance -> new HomeFragmentInjector(appComponent, selfRef);
        serviceTypeFactory = new CheckoutViewSubcomponentFactoryProvider(this);
        classicContentCardsFactory = new ServiceProviderFactory(this);
        dealsFactory = new DealsFactoryBuilderProvider(this);
        deliveryFactory = new MenuInjectorFactoryProvider(this);
        galdeRaFactory = () -> new GaldeRaFragmentInjectorFactory(appComponent, selfRef);
        buttonViewModelFactory = () -> new ActivitySubcomponentButtonViewModelInjectorFactory(appComponent, selfRef);
        challengesGuestFactory = () -> new ActivitySubcomponentChallengesGuestFragmentInjectorFactory(appComponent, selfRef);
        reorderGuestFactory = new ReorderGuestFragmentSubcomponentBuilderProvider(this);
        lceContentCardsFactory = new LceContentCardsFragmentSubcomponentBuilderBProvider(this);
    }

    /**
     * Builds a fresh map and dispatching injector on every call. The first fourteen keys map to
     * injectors held by AppComponent, and the last fourteen map to this subcomponent's fields.
     * ImmutableMap.Builder.build throws IllegalArgumentException if a key class is put twice, so
     * each class may appear only once.
     */
    public DispatchingAndroidInjector<Object> createActivityInjector() {
        // The expected size matches the 28 put calls below; it only presizes the builder and does
        // not limit it.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(28);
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
        builder.put(OrderHistoryFragment.class, this.orderHistoryFactory);
        builder.put(QrCodeFragment.class, this.qrCodeFactory);
        builder.put(OrderInProgressFragment.class, this.orderInProgressFactory);
        builder.put(PastOrdersFragment.class, this.pastOrdersFactory);
        builder.put(DrariTiaFragment.class, this.drariTiaFactory);
        builder.put(ServiceTypeBottomSheet.class, this.serviceTypeFactory);
        builder.put(ClassicContentCardsFragment.class, this.classicContentCardsFactory);
        builder.put(DealsFragment.class, this.dealsFactory);
        builder.put(DeliveryInstructionsFragment.class, this.deliveryFactory);
        builder.put(GaldeRaFragment.class, this.galdeRaFactory);
        builder.put(ButtonViewModel.class, this.buttonViewModelFactory);
        builder.put(ChallengesGuestFragment.class, this.challengesGuestFactory);
        builder.put(ReorderGuestFragment.class, this.reorderGuestFactory);
        builder.put(LceContentCardsFragment.class, this.lceContentCardsFactory);
        ImmutableMap injectorFactories = builder.build();
        // The second map passed on is empty, so only the class keys above take part in dispatch.
        ImmutableMap emptyFactories = ImmutableMap.of();
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyFactories);
    }

    /**
     * flipFoldUtil is a new AppDiagnostics on each injection. dispatchingAndroidInjector gets its
     * own new map from createActivityInjector, whereas DeepLinkActivityInjector uses
     * appComponent.getActivityInjector().
     */
    private OrderHistoryActivity injectOrderHistoryActivity(OrderHistoryActivity instance) {
        instance.connectivityHelper = this.appComponent.stateProvider.get();
        instance.firebaseAnalyticsUtil = this.appComponent.getSessionTracker();
        instance.sharedPreferencesHelper = this.appComponent.sharedPrefsProvider.get();
        instance.ralreLio = this.appComponent.buildSettingsManager();
        instance.flipFoldUtil = new AppDiagnostics(this.appComponent.sharedPrefsProvider.get(), this.appComponent.deviceProvider.get());
        instance.appMarketplace = this.appComponent.getResourceHelper();
        instance.dispatchingAndroidInjector = createActivityInjector();
        instance.viewModelFactory = this.appComponent.resourceProvider.get();
        return instance;
    }

    @Override
    public void inject(Object arg) {
        // Any argument that is not an OrderHistoryActivity throws ClassCastException here. A null
        // argument passes the cast and then throws NullPointerException at the first field write.
        injectOrderHistoryActivity((OrderHistoryActivity) arg);
    }
}
