/*
 * Wires dependency injection for OrderFlowActivity and the store-menu, cart, search, delivery and
 * upsell screens keyed in its map. The constructor gives each screen type a provider tied to
 * appComponent and to this object through selfRef. inject fills the activity's fields from
 * appComponent and, last, stores a DispatchingAndroidInjector from createInjector. That dispatcher
 * chooses a provider by the exact class of the object being injected, asks it for a factory, and
 * runs the injector that factory creates. The layout matches MainNavigationSubcomponent, including
 * the first 14 map entries taken from appComponent.
 */
package app.injection2;

import dagger.android.DispatchingAndroidInjector_Factory;

import com.google.common.collect.ImmutableMap;

import com.alvolio.cart.CartFragment;
import com.alvolio.checkout.CheckoutActivity;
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
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.account2.DeliveryContactBottomSheet;
import app.delivery2.DeliveryInstructionsFragment;
import app.upsell.UpsellDialogFragment;
import throbber.ThrobberDialogFragment;

public final class OrderFlowSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;
  /**
   * Field initializers run before the constructor body, so selfRef already refers to this object
   * when the constructor hands it to the providers below.
   */
  public final OrderFlowSubcomponent selfRef = this;
  /** selfRef under the name that some factory providers read. */
  public final OrderFlowSubcomponent self = this;
  /**
   * The provider fields are public and non-final, and each createInjector call reads them.
   * Replacing one after construction affects only dispatchers built afterwards.
   */
  public javax.inject.Provider<Object> offlineStoreMenuProvider;
  public javax.inject.Provider<Object> onlineStoreMenuProvider;
  public CartFragmentSubcomponentFactoryProvider cartProvider;
  public ReorderMenuFactoryProvider reorderMenuProvider;
  public MenuItemDetailsProvider menuItemDetailsProvider;
  public javax.inject.Provider<Object> storeSearchProvider;
  public DateTimePickerFactoryProvider dateTimePickerProvider;
  public javax.inject.Provider<Object> storeDetailsProvider;
  public LocationServicesFragmentSubcomponentBuilderProvider locationServicesProvider;
  public NortaVoBuilderFragmentInjectorFactoryProvider nortaVoBuilderProvider;
  public DeliveryAddressEntryFragmentSubcomponentFactoryProvider deliveryAddressEntryProvider;
  public RepositoryProviderFactory deliveryAddressDetailsProvider;
  public javax.inject.Provider<Object> deliveryInstructionsProvider;
  public javax.inject.Provider<Object> deliveryContactProvider;
  public ManualEntryInjectorFactoryProvider deliveryAddressManualEntryProvider;
  public javax.inject.Provider<Object> upsellProvider;
  public OrderFlowSubcomponent(AppComponent appComponentParam) {
    // Assigned before any provider is created, so every provider built from selfRef finds
    // appComponent already set.
    this.appComponent = appComponentParam;
    // The lambda providers create a new factory object on every get(). Nothing is built until a
    // dispatcher needs that screen.
    this.offlineStoreMenuProvider = () -> new OfflineStoreMenuSubcomponentFactory(appComponent, selfRef);
    this.onlineStoreMenuProvider = () -> new OnlineStoreMenuInjectorFactory(appComponent, selfRef);
    this.cartProvider = new CartFragmentSubcomponentFactoryProvider(selfRef);
    this.reorderMenuProvider = new ReorderMenuFactoryProvider(selfRef);
    this.menuItemDetailsProvider = new MenuItemDetailsProvider(selfRef);
    this.storeSearchProvider = () -> new StoreSearchSubcomponentFactory(appComponent, selfRef);
    this.dateTimePickerProvider = new DateTimePickerFactoryProvider(selfRef);
    this.storeDetailsProvider = () -> new StoreDetailsFragmentInjectorFactory(appComponent, selfRef);
    this.locationServicesProvider = new LocationServicesFragmentSubcomponentBuilderProvider(selfRef);
    this.nortaVoBuilderProvider = new NortaVoBuilderFragmentInjectorFactoryProvider(selfRef);
    this.deliveryAddressEntryProvider = new DeliveryAddressEntryFragmentSubcomponentFactoryProvider(selfRef);
    this.deliveryAddressDetailsProvider = new RepositoryProviderFactory(selfRef);
    this.deliveryInstructionsProvider = () -> new DeliveryInstructionsFragmentInjectorFactory(appComponent, selfRef);
    // Two-level lambda whose factory ignores the sheet it receives and builds a
    // DeliveryContactBottomSheetInjector from appComponent alone, without selfRef.
    this.deliveryContactProvider = () -> (AndroidInjector.Factory) instance -> new DeliveryContactBottomSheetInjector(appComponent);
    this.deliveryAddressManualEntryProvider = new ManualEntryInjectorFactoryProvider(selfRef);
    // Three nested lambdas: the provider yields a factory, the factory yields an injector, and
    // that injector stores appComponent's resourceProvider value into the fragment's
    // viewModelFactory. Because resourceProvider is read at inject time, each injection gets
    // whatever that provider returns then.
    this.upsellProvider = () -> (AndroidInjector.Factory<UpsellDialogFragment>) instance -> fragment -> fragment.viewModelFactory = appComponent.resourceProvider.get();
  }

  @Override
  public final void inject(Object instance) {
    // The cast throws ClassCastException unless the instance is an OrderFlowActivity, and then no
    // field below is set.
    OrderFlowActivity orderFlowActivity = (OrderFlowActivity) instance;
    orderFlowActivity.connectivityHelper = appComponent.stateProvider.get();
    orderFlowActivity.firebaseAnalyticsUtil = appComponent.getSessionTracker();
    orderFlowActivity.sharedPreferencesHelper = appComponent.sharedPrefsProvider.get();
    orderFlowActivity.ralreLio = appComponent.buildSettingsManager();
    // A new AppDiagnostics is built on every inject. sharedPrefsProvider.get() is called a second
    // time for it.
    orderFlowActivity.flipFoldUtil = new AppDiagnostics(appComponent.sharedPrefsProvider.get(), appComponent.deviceProvider.get());
    orderFlowActivity.appMarketplace = appComponent.getResourceHelper();
    orderFlowActivity.viewModelFactory = appComponent.resourceProvider.get();
    // Builds a fresh 30-entry dispatcher on each inject call over the shared provider fields.
    orderFlowActivity.dispatchingAndroidInjector = createInjector();
  }

  // Maps every injectable class to the factory that builds its injector.
  public final DispatchingAndroidInjector<Object> createInjector() {
    // The expected size of 30 matches the 30 put calls below. It is only a presizing hint, so a
    // different count still works.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(30);
    Class<ThrobberDialogFragment> throbberDialogFragmentClass = ThrobberDialogFragment.class;
    // The first 14 entries reuse values held by appComponent for ThrobberDialogFragment, the
    // activities and LogoutService, so this dispatcher also covers those classes.
    builder.put(throbberDialogFragmentClass, appComponent.baseActivityInjector);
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
    // From here on, values come from this object's provider fields as they stand when
    // createInjector runs.
    builder.put(OfflineStoreMenuFragment.class, offlineStoreMenuProvider);
    builder.put(OnlineStoreMenuFragment.class, onlineStoreMenuProvider);
    builder.put(CartFragment.class, cartProvider);
    builder.put(ReorderMenuFragment.class, reorderMenuProvider);
    builder.put(MenuItemDetailsFragment.class, menuItemDetailsProvider);
    builder.put(StoreSearchFragment.class, storeSearchProvider);
    builder.put(DateTimePickerBottomSheet.class, dateTimePickerProvider);
    builder.put(StoreDetailsFragment.class, storeDetailsProvider);
    builder.put(LocationServicesFragment.class, locationServicesProvider);
    builder.put(NortaVoBuilderFragment.class, nortaVoBuilderProvider);
    builder.put(DeliveryAddressEntryFragment.class, deliveryAddressEntryProvider);
    builder.put(DeliveryAddressDetailsFragment.class, deliveryAddressDetailsProvider);
    builder.put(DeliveryInstructionsFragment.class, deliveryInstructionsProvider);
    builder.put(DeliveryContactBottomSheet.class, deliveryContactProvider);
    builder.put(DeliveryAddressManualEntryFragment.class, deliveryAddressManualEntryProvider);
    builder.put(UpsellDialogFragment.class, upsellProvider);
    // build() throws IllegalArgumentException if a class was put twice, so each class may appear
    // only once above.
    ImmutableMap injectorFactories = builder.build();
    // The string-keyed factory map stays empty because every entry here is keyed by Class.
    ImmutableMap emptyMap = ImmutableMap.of();
    // The dispatcher matches an instance's exact runtime class. For a class missing from the map,
    // its inject throws IllegalArgumentException.
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap);
  }
}
