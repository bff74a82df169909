/*
 * Acts as the injector for OrderDetailActivity. The constructor sets up five fragment
 * injector-factory providers, and each inject call fills the activity's fields from the app
 * component. Part of that work builds a class-keyed map of nineteen providers, fourteen taken from
 * the app component and five from this component. The map is wrapped in a new
 * DispatchingAndroidInjector, which the activity keeps. Every injection builds its own map,
 * dispatcher and AppDiagnostics, so nothing from one injection is reused in the next.
 */
package app.injection2;

import dagger.android.DispatchingAndroidInjector_Factory;

import com.google.common.collect.ImmutableMap;

import com.alvolio.checkout.CheckoutActivity;
import com.alvolio.common.deeplink.DeepLinkActivity;
import com.alvolio.confirmorder.OrderConfirmationActivity;
import com.alvolio.custom.CustomBuilderActivity;
import com.alvolio.custom.CustomUIPickerActivity;
import com.alvolio.main.MainActivity;
import com.alvolio.navigation.MainNavigationActivity;
import com.alvolio.navigation.OrderFlowActivity;
import com.alvolio.orderdetails.OrderDetailActivity;
import com.alvolio.orderdetails.OrderHistoryActivity;
import com.alvolio.payment.PaymentActivity;
import com.alvolio.service.LogoutService;
import com.alvolio.startup.StartUpActivity;
import com.alvolio.util.AppDiagnostics;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import orderhistory.OrderHistoryFragment;
import orderhistory.OrderInProgressFragment;
import orderhistory.PastOrdersFragment;
import orderhistory.QrCodeFragment;
import app.order2.OrderTrackerFragment;
import throbber.ThrobberDialogFragment;

public final class ActivityInjectorComponent implements
    AndroidInjector {
  public final AppComponent appComponent;

  /**
   * These are fragment injector-factory providers. All five are set in the constructor and are
   * later read as map values during each injection.
   */
  public javax.inject.Provider<Object> orderHistoryFragmentProvider;

  public ClassicSubcomponentBuilderProvider qrCodeFragmentProvider;

  public ActivityInjectorOrderInProgressFragmentSubcomponentFactoryProvider orderInProgressFragmentProvider;

  public javax.inject.Provider<Object> pastOrdersFragmentProvider;

  public OrderTrackerFragmentInjectorFactoryProvider orderTrackerFragmentProvider;

  /**
   * This field is initialized before the constructor body runs, so self is already set when the
   * provider lambdas and provider objects below are created.
   */
  public final ActivityInjectorComponent self = this;

  public ActivityInjectorComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

    // The inner factory lambda ignores its argument and skips the cast and null check that the
    // class-based factories perform. Each create call builds a new OrderHistoryFragmentInjector.
    this.orderHistoryFragmentProvider = () -> (AndroidInjector.Factory<Object>) instance -> new OrderHistoryFragmentInjector(appComponent);
    this.qrCodeFragmentProvider = new ClassicSubcomponentBuilderProvider(this);
    this.orderInProgressFragmentProvider = new ActivityInjectorOrderInProgressFragmentSubcomponentFactoryProvider(this);
    // This lambda reads appComponent and self when get() runs and returns a new
    // PastOrdersFragmentInjectorFactory each time.
    this.pastOrdersFragmentProvider = () -> new PastOrdersFragmentInjectorFactory(appComponent, self);
    this.orderTrackerFragmentProvider = new OrderTrackerFragmentInjectorFactoryProvider(this);
  }

  @Override
  public void inject(Object arg0) {
    // Any argument that is not an OrderDetailActivity throws ClassCastException here, even though
    // the raw interface accepts Object.
    injectDispatchingAndroidInjector((OrderDetailActivity) arg0);
  }

  private OrderDetailActivity injectDispatchingAndroidInjector(OrderDetailActivity instance) {
    instance.connectivityHelper = appComponent.stateProvider.get();
    instance.firebaseAnalyticsUtil = appComponent.getSessionTracker();
    instance.sharedPreferencesHelper = appComponent.sharedPrefsProvider.get();
    instance.ralreLio = appComponent.buildSettingsManager();
    // A new AppDiagnostics is built on each injection from two separate provider reads.
    instance.flipFoldUtil = new AppDiagnostics(appComponent.sharedPrefsProvider.get(), appComponent.deviceProvider.get());
    instance.appMarketplace = appComponent.getResourceHelper();
    // The expected size of nineteen matches the nineteen puts below. A repeated class key would
    // make build() throw IllegalArgumentException.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(19);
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
    // From here on, the values come from this component's own providers rather than from the app
    // component.
    builder.put(OrderHistoryFragment.class, orderHistoryFragmentProvider);
    builder.put(QrCodeFragment.class, qrCodeFragmentProvider);
    builder.put(OrderInProgressFragment.class, orderInProgressFragmentProvider);
    builder.put(PastOrdersFragment.class, pastOrdersFragmentProvider);
    builder.put(OrderTrackerFragment.class, this.orderTrackerFragmentProvider);
    ImmutableMap injectorFactories = builder.build();
    // The second map is the string-keyed one in dagger-android. It stays empty, so only the
    // class-keyed map supplies factories.
    ImmutableMap emptyFactories = ImmutableMap.of();
    instance.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyFactories);
    // The viewModelFactory is set last, after the dispatcher, using a single read of
    // resourceProvider.
    instance.viewModelFactory = appComponent.resourceProvider.get();
    return instance;
  }
}
