package app.injection2;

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
import o6.h_2;
import o6.o_2;
import orderhistory.OrderHistoryFragment;
import orderhistory.OrderInProgressFragment;
import orderhistory.PastOrdersFragment;
import orderhistory.QrCodeFragment;
import app.order2.OrderTrackerFragment;
import throbber.ThrobberDialogFragment;

/**
 * Injects OrderDetailActivity and owns the providers for five fragment factories that are placed
 * into that activity's DispatchingAndroidInjector.
 */
public final class ActivityInjectorComponent implements
    AndroidInjector {
  public final AppComponent appComponent;

  public OrderHistoryFragmentInjectorFactoryProvider orderHistoryFragmentProvider;

  public QrCodeFragmentInjectorFactoryProvider qrCodeFragmentProvider;

  public OrderInProgressFragmentInjectorFactoryProvider orderInProgressFragmentProvider;

  public PastOrdersFragmentInjectorFactoryProvider pastOrdersFragmentProvider;

  public OrderTrackerFragmentInjectorFactoryProvider orderTrackerFragmentProvider;

  /**
   * Field initializers run before the constructor body, so self is already set when the providers
   * below receive this.
   */
  public final ActivityInjectorComponent self = this;

  public ActivityInjectorComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

    // OrderTrackerFragmentInjectorFactoryProvider only stores this; it reads appComponent and self
    // later, inside get().
    this.orderHistoryFragmentProvider = new OrderHistoryFragmentInjectorFactoryProvider(this);
    this.qrCodeFragmentProvider = new QrCodeFragmentInjectorFactoryProvider(this);
    this.orderInProgressFragmentProvider = new OrderInProgressFragmentInjectorFactoryProvider(this);
    this.pastOrdersFragmentProvider = new PastOrdersFragmentInjectorFactoryProvider(this);
    this.orderTrackerFragmentProvider = new OrderTrackerFragmentInjectorFactoryProvider(this);
  }

  /**
   * Any argument that is not an OrderDetailActivity throws ClassCastException.
   */
  @Override
  public void inject(Object arg0) {
    injectDispatchingAndroidInjector((OrderDetailActivity) arg0);
  }

  /**
   * Every call builds a new injector map and a new DispatchingAndroidInjector for the activity;
   * nothing is reused between calls.
   */
  private OrderDetailActivity injectDispatchingAndroidInjector(OrderDetailActivity instance) {
    instance.connectivityHelper = appComponent.stateProvider.get();
    instance.firebaseAnalyticsUtil = appComponent.getSessionTracker();
    instance.sharedPreferencesHelper = appComponent.sharedPrefsProvider.get();
    instance.ralreLio = appComponent.buildSettingsManager();
    // AppDiagnostics is built here from shared preferences and the device provider, so each
    // activity gets its own.
    instance.flipFoldUtil = new AppDiagnostics(appComponent.sharedPrefsProvider.get(), appComponent.deviceProvider.get());
    instance.appMarketplace = appComponent.getResourceHelper();
    // The argument 19 equals the number of b(...) entries added below.
    h_2.a_2 builder = h_2.b(19);
    // The entries from here through LogoutService use injectors held by the app component; the
    // last five use this component's own providers.
    builder.b(ThrobberDialogFragment.class, appComponent.baseActivityInjector);
    builder.b(MainActivity.class, appComponent.mainActivityInjector);
    builder.b(MainNavigationActivity.class, appComponent.mainNavigationInjector);
    builder.b(StartUpActivity.class, appComponent.startUpInjector);
    builder.b(PaymentActivity.class, appComponent.paymentInjector);
    builder.b(OrderConfirmationActivity.class, appComponent.orderConfirmationInjector);
    builder.b(CheckoutActivity.class, appComponent.checkoutInjector);
    builder.b(OrderHistoryActivity.class, appComponent.orderHistoryInjector);
    builder.b(CustomBuilderActivity.class, appComponent.customBuilderInjector);
    builder.b(OrderDetailActivity.class, appComponent.orderDetailInjector);
    builder.b(CustomUIPickerActivity.class, appComponent.customUiPickerInjector);
    builder.b(DeepLinkActivity.class, appComponent.deepLinkInjector);
    builder.b(OrderFlowActivity.class, appComponent.orderFlowInjector);
    builder.b(LogoutService.class, appComponent.logoutServiceInjector);
    builder.b(OrderHistoryFragment.class, orderHistoryFragmentProvider);
    builder.b(QrCodeFragment.class, qrCodeFragmentProvider);
    builder.b(OrderInProgressFragment.class, orderInProgressFragmentProvider);
    builder.b(PastOrdersFragment.class, pastOrdersFragmentProvider);
    builder.b(OrderTrackerFragment.class, this.orderTrackerFragmentProvider);
    o_2 injectorFactories = builder.a();
    o_2 emptyFactories = o_2.g;
    instance.dispatchingAndroidInjector = new DispatchingAndroidInjector<>(injectorFactories, emptyFactories);
    instance.viewModelFactory = appComponent.resourceProvider.get();
    return instance;
  }
}
