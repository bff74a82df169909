/*
 * Injects a StartUpActivity with app-wide objects taken from an AppComponent and gives it a
 * DispatchingAndroidInjector for the app's activities, one service and four start-up fragments.
 * The constructor wires one injector-factory provider per start-up fragment, and each provider
 * reads this component and its self field only when get() is called. inject fills the activity's
 * fields and then calls createDispatchingInjector, which joins the providers held by AppComponent
 * with the four local ones in a single class-keyed map.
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
import com.alvolio.startup.CountryPickerDialogFragment;
import com.alvolio.startup.CountrySelectFragment;
import com.alvolio.startup.SplashFragment;
import com.alvolio.startup.StartUpActivity;
import com.alvolio.views.TosPpFragment;

import com.alvolio.util.AppDiagnostics;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import throbber.ThrobberDialogFragment;

public final class StartUpActivityComponent implements AndroidInjector<StartUpActivity> {
  public final AppComponent component;
  public javax.inject.Provider<Object> countryPickerDialogFragmentFactory;
  public CountrySelectFactoryProvider countrySelectFragmentFactory;
  /**
   * Field initializers run before the constructor body, so self already equals this when the
   * providers below are created.
   */
  public final StartUpActivityComponent self = this;
  public SplashFragmentFactoryProvider splashFragmentFactory;
  public TosPpFragmentProvider tosPpFragmentFactory;

  public StartUpActivityComponent(AppComponent appComponent) {
    this.component = appComponent;
    // The lambda reads component and self each time get() runs, so every lookup of
    // CountryPickerDialogFragment yields a new factory.
    this.countryPickerDialogFragmentFactory = () -> new CountryPickerDialogFragmentInjectorFactory(component, self);
    this.splashFragmentFactory = new SplashFragmentFactoryProvider(this);
    this.countrySelectFragmentFactory = new CountrySelectFactoryProvider(this);
    this.tosPpFragmentFactory = new TosPpFragmentProvider(this);
  }

  @Override // dagger.android.AndroidInjector
  public final void inject(StartUpActivity startUpActivity) {
    AppComponent appComponent = this.component;
    startUpActivity.connectivityHelper = appComponent.stateProvider.get();
    startUpActivity.firebaseAnalyticsUtil = appComponent.getSessionTracker();
    startUpActivity.sharedPreferencesHelper = appComponent.sharedPrefsProvider.get();
    startUpActivity.ralreLio = appComponent.buildSettingsManager();
    // A new AppDiagnostics is built on every inject call, using fresh get() results from the
    // shared-preferences and device providers.
    startUpActivity.flipFoldUtil = new AppDiagnostics(appComponent.sharedPrefsProvider.get(), appComponent.deviceProvider.get());
    startUpActivity.appMarketplace = appComponent.getResourceHelper();
    // Each inject builds a new dispatching injector instead of reusing an earlier one.
    startUpActivity.dispatchingAndroidInjector = createDispatchingInjector();
    startUpActivity.viewModelFactory = appComponent.resourceProvider.get();
  }

  /**
   * Builds the class-to-provider table used for injection through the activity. For example, when
   * a SplashFragment is injected through it, the SplashFragment.class entry is found and
   * splashFragmentFactory.get() makes a new factory for that fragment.
   */
  public final DispatchingAndroidInjector<Object> createDispatchingInjector() {
    // The 18 matches the number of put calls below and is only a size hint.
    // ImmutableMap.Builder.build() throws IllegalArgumentException if a class is put twice, so
    // each added entry needs its own key.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(18);
    AppComponent appComponent = this.component;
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
    builder.put(CountryPickerDialogFragment.class, this.countryPickerDialogFragmentFactory);
    builder.put(SplashFragment.class, this.splashFragmentFactory);
    builder.put(CountrySelectFragment.class, this.countrySelectFragmentFactory);
    builder.put(TosPpFragment.class, this.tosPpFragmentFactory);
    ImmutableMap injectorMap = builder.build();
    // The second map, for string-keyed factories, stays empty, so lookups rely on the class keys
    // above only.
    ImmutableMap injectorMap2 = ImmutableMap.of();
    return DispatchingAndroidInjector_Factory.newInstance(injectorMap, injectorMap2);
  }
}
