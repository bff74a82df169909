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
import com.alvolio.startup.CountryPickerDialogFragment;
import com.alvolio.startup.CountrySelectFragment;
import com.alvolio.startup.SplashFragment;
import com.alvolio.startup.StartUpActivity;
import com.alvolio.views.TosPpFragment;

import com.alvolio.util.AppDiagnostics;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import throbber.ThrobberDialogFragment;

/**
 * Injects StartUpActivity and owns the factories for its four startup fragments.
 */
public final class StartUpActivityComponent implements AndroidInjector<StartUpActivity> {
  public final AppComponent component;
  public CountryPickerDialogFragmentProvider countryPickerDialogFragmentFactory;
  public CountrySelectFragmentProvider countrySelectFragmentFactory;
  /**
   * Set by the field initializer, so it is non-null before the constructor body creates the
   * providers.
   */
  public final StartUpActivityComponent self = this;
  public SplashFragmentProvider splashFragmentFactory;
  public TosPpFragmentProvider tosPpFragmentFactory;

  public StartUpActivityComponent(AppComponent appComponent) {
    this.component = appComponent;
    // Each provider keeps this component and reads component and self only in get(), so creating
    // them before inject runs is fine.
    this.countryPickerDialogFragmentFactory = new CountryPickerDialogFragmentProvider(this);
    this.splashFragmentFactory = new SplashFragmentProvider(this);
    this.countrySelectFragmentFactory = new CountrySelectFragmentProvider(this);
    this.tosPpFragmentFactory = new TosPpFragmentProvider(this);
  }

  @Override // dagger.android.AndroidInjector
  public final void inject(StartUpActivity startUpActivity) {
    AppComponent appComponent = this.component;
    startUpActivity.connectivityHelper = appComponent.stateProvider.get();
    startUpActivity.firebaseAnalyticsUtil = appComponent.getSessionTracker();
    startUpActivity.sharedPreferencesHelper = appComponent.sharedPrefsProvider.get();
    startUpActivity.ralreLio = appComponent.buildSettingsManager();
    // Each inject builds a new AppDiagnostics and looks sharedPrefsProvider up again for it.
    startUpActivity.flipFoldUtil = new AppDiagnostics(appComponent.sharedPrefsProvider.get(), appComponent.deviceProvider.get());
    startUpActivity.appMarketplace = appComponent.getResourceHelper();
    // A new dispatching injector is built on every inject call; it is not cached.
    startUpActivity.dispatchingAndroidInjector = createDispatchingInjector();
    startUpActivity.viewModelFactory = appComponent.resourceProvider.get();
  }

  public final DispatchingAndroidInjector<Object> createDispatchingInjector() {
    // The 18 here equals the number of builder.b calls below; change both together when adding or
    // removing an entry.
    o6.h_2.a_2 builder = o6.h_2.b(18);
    AppComponent appComponent = this.component;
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
    // The four entries from here on come from this component; the ones above come from the app
    // component.
    builder.b(CountryPickerDialogFragment.class, this.countryPickerDialogFragmentFactory);
    builder.b(SplashFragment.class, this.splashFragmentFactory);
    builder.b(CountrySelectFragment.class, this.countrySelectFragmentFactory);
    builder.b(TosPpFragment.class, this.tosPpFragmentFactory);
    o6.o_2 injectorMap = builder.a();
    o6.o_2 injectorMap2 = o6.o_2.g;
    // DispatchingAndroidInjector takes class-keyed factories first and string-keyed ones second;
    // every entry registered here uses a class key.
    return new DispatchingAndroidInjector<>(injectorMap, injectorMap2);
  }
}
