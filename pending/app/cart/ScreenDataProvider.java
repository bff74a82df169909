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
public final class ScreenDataProvider implements td.d {
  public final cf.a_2<CartState> userProvider;

  public final cf.a_2<Store> storeProvider;

  public final cf.a_2<RemoteConfigHelper> locationProvider;

  public final cf.a_2<CartCacheHelper> cartCacheProvider;

  public final cf.a_2<CartAnalytics> cartProvider;

  public final cf.a_2<ResourceUtil> localeProvider;

  public final cf.a_2<AccountManager> networkProvider;

  public final cf.a_2<CartPriceUseCase> orderProvider;

  public final cf.a_2<StoreMenuRepository> menuProvider;

  public final cf.a_2<OrderRepository> dealsProvider;

  public final cf.a_2<AccountRepository> priceProvider;

  public final cf.a_2<RequestFactory> couponProvider;

  public final cf.a_2<KochavaAnalytics> analyticsProvider;

  public final cf.a_2<FavoriteMenuItemsUseCase> loggerProvider;

  public final cf.a_2<DeviceInfoProvider> storageProvider;

  public final cf.a_2<CoroutinesDispatcherProvider> featureProvider;

  public ScreenDataProvider(
      CartStateProvider userProvider,
      StoreProvider storeProvider,
      td.b_2 locationProvider,
      cf.a_2 cartCacheProvider,
      cf.a_2 cartProvider,
      cf.a_2 localeProvider,
      td.b_2 networkProvider,
      cf.a_2 orderProvider,
      cf.a_2 menuProvider,
      cf.a_2 dealsProvider,
      cf.a_2 priceProvider,
      cf.a_2 couponProvider,
      KochavaAnalyticsFactory analyticsProvider,
      cf.a_2 loggerProvider,
      DeviceInfoProviderFactory storageProvider) {
    // The dispatcher factory is not a constructor parameter, so every instance uses this same
    // singleton and a caller cannot substitute it here.
    CoroutinesDispatcherProviderFactory dispatcherFactory = CoroutinesDispatcherProviderFactory.InstanceHolder.INSTANCE;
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
