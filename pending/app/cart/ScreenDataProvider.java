/*
 * Supplies CartViewModel instances for dependency injection. The constructor stores fifteen
 * caller-supplied providers plus the shared dispatcher factory, and get() pulls one value from
 * each and passes them in order to CartViewModel. The held providers are the only state, and they
 * are set once in the constructor before any get() call.
 */
package app.cart;

import analytics.KochavaAnalytics;
import analytics.KochavaAnalyticsFactory;
import app.account.AccountRepository;
import app.account.RequestFactory;
import app.cart2.CartPriceUseCase;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.CoroutinesDispatcherProviderFactory;
import app.device.DeviceInfoProvider;
import app.favoritemenu.FavoriteMenuItemsUseCase;
import app.order.OrderRepository;
import app.remoteconfig.RemoteConfigHelper;
import cartmodule.CartStateProvider;
import com.alvolio.data.Store;
import com.alvolio.util.AccountManager;
import com.alvolio.util.CartCacheHelper;
import com.alvolio.util.ResourceUtil;
import devicemodule.DeviceInfoProviderFactory;
import storemenu.repository.StoreMenuRepository;
import storemodule.StoreProvider;

/**
 * Builds a CartViewModel from sixteen dependencies: fifteen come in through the constructor, and
 * the dispatcher provider is always the shared factory instance.
 */
public final class ScreenDataProvider implements dagger.internal.Factory {
  /**
   * Holds the CartStateProvider argument, typed as a CartState provider; its value becomes
   * CartViewModel's first argument.
   */
  public final javax.inject.Provider<CartState> userProvider;

  public final javax.inject.Provider<Store> storeProvider;

  public final javax.inject.Provider<RemoteConfigHelper> locationProvider;

  public final javax.inject.Provider<CartCacheHelper> cartCacheProvider;

  public final javax.inject.Provider<CartAnalytics> cartProvider;

  public final javax.inject.Provider<ResourceUtil> localeProvider;

  /**
   * Despite its name, supplies the AccountManager passed seventh to CartViewModel.
   */
  public final javax.inject.Provider<AccountManager> networkProvider;

  /**
   * Supplies the CartPriceUseCase, passed eighth.
   */
  public final javax.inject.Provider<CartPriceUseCase> orderProvider;

  public final javax.inject.Provider<StoreMenuRepository> menuProvider;

  /**
   * Supplies the OrderRepository, not deals data, passed tenth.
   */
  public final javax.inject.Provider<OrderRepository> dealsProvider;

  /**
   * Supplies the AccountRepository, passed eleventh.
   */
  public final javax.inject.Provider<AccountRepository> priceProvider;

  public final javax.inject.Provider<RequestFactory> couponProvider;

  /**
   * Holds the KochavaAnalyticsFactory argument, which serves as the KochavaAnalytics provider.
   */
  public final javax.inject.Provider<KochavaAnalytics> analyticsProvider;

  public final javax.inject.Provider<FavoriteMenuItemsUseCase> loggerProvider;

  /**
   * Holds the DeviceInfoProviderFactory argument, which yields the DeviceInfoProvider passed
   * fifteenth.
   */
  public final javax.inject.Provider<DeviceInfoProvider> storageProvider;

  public final javax.inject.Provider<CoroutinesDispatcherProvider> featureProvider;

  /**
   * Several parameters are raw or differently named provider types, and each is assigned to a
   * typed field without a runtime check. A provider that yields the wrong type is therefore not
   * caught here, only when get() hands its value to CartViewModel.
   */
  public ScreenDataProvider(
      CartStateProvider userProvider,
      StoreProvider storeProvider,
      dagger.internal.Provider locationProvider,
      javax.inject.Provider cartCacheProvider,
      javax.inject.Provider cartProvider,
      javax.inject.Provider localeProvider,
      dagger.internal.Provider networkProvider,
      javax.inject.Provider orderProvider,
      javax.inject.Provider menuProvider,
      javax.inject.Provider dealsProvider,
      javax.inject.Provider priceProvider,
      javax.inject.Provider couponProvider,
      KochavaAnalyticsFactory analyticsProvider,
      javax.inject.Provider loggerProvider,
      DeviceInfoProviderFactory storageProvider) {
    // The dispatcher factory is not a constructor parameter, so every instance uses this same
    // singleton and a caller cannot substitute it here.
    CoroutinesDispatcherProviderFactory dispatcherFactory = CoroutinesDispatcherProviderFactory.InstanceHolder.INSTANCE;
    // Fields are assigned in parameter order, which is also the argument order get() uses, so a
    // new dependency must be added in the same slot in all three places.
    this.userProvider = userProvider;
    this.storeProvider = storeProvider;
    this.locationProvider = locationProvider;
    this.cartCacheProvider = cartCacheProvider;
    this.cartProvider = cartProvider;
    this.localeProvider = localeProvider;
    this.networkProvider = networkProvider;
    this.orderProvider = orderProvider;
    this.menuProvider = menuProvider;
    this.dealsProvider = dealsProvider;
    this.priceProvider = priceProvider;
    this.couponProvider = couponProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.storageProvider = storageProvider;
    // The dispatcher singleton fills the sixteenth slot, after all fifteen caller-supplied
    // providers.
    this.featureProvider = dispatcherFactory;
  }

  @Override
  public final Object get() {
    // Each call makes a new CartViewModel and calls get() on every held dependency at that moment,
    // so nothing is cached here. Keep the arguments matched to CartViewModel's constructor by
    // type, not by field name: locationProvider, for one, holds a RemoteConfigHelper.
    return new CartViewModel(
            userProvider.get(),
            storeProvider.get(),
            locationProvider.get(),
            cartCacheProvider.get(),
            cartProvider.get(),
            localeProvider.get(),
            networkProvider.get(),
            orderProvider.get(),
            menuProvider.get(),
            dealsProvider.get(),
            priceProvider.get(),
            couponProvider.get(),
            analyticsProvider.get(),
            loggerProvider.get(),
            storageProvider.get(),
            featureProvider.get()
        );
  }
}
