/*
 * Builds a new StoreMenuViewModel on each get() call by pulling one value from each of twelve
 * stored providers and passing them to its constructor. Eleven providers come in through the
 * constructor, while the coroutine dispatcher provider is taken from the LocaleModule holder's
 * shared instance. Callers must pass providers whose values match each field's type argument,
 * because get() casts every value it receives.
 */
package app.storemenu;

import app.config.ErrorLogger;

import app.config.MenuCacheHelper;

import app.delivery.CoroutinesDispatcherProvider;

import app.delivery.LocaleModule;

import app.device.DeviceInfoProvider;

import app.allevex.DeviceInfoProviderFactory;

import app.allevex.AlleVexUseCase;

import app.menu.MenuCacheHelperFactory;

import app.order.OrderRepository;

import app.remoteconfig.RemoteConfigHelper;

import app.store.StoreFactory;

import com.alvolio.data.Store;

import com.alvolio.util.AccountManager;

import storemenu.repository.CartRepository;

import storemenu.repository.CouponRepository;

import storemenu.repository.StoreMenuRepository;

public final class StoreViewModelProvider implements dagger.internal.Factory {
    /**
     * A field's type argument, not its name, tells what it supplies: cartProvider yields the
     * StoreMenuRepository, userProvider the OrderRepository, orderProvider the CartRepository, and
     * so on.
     */
    public final javax.inject.Provider<Store> storeProvider;
    public final javax.inject.Provider<AccountManager> settingsProvider;
    public final javax.inject.Provider<StoreMenuRepository> cartProvider;
    public final javax.inject.Provider<OrderRepository> userProvider;
    public final javax.inject.Provider<MenuCacheHelper> menuProvider;
    public final javax.inject.Provider<CartRepository> orderProvider;
    public final javax.inject.Provider<ErrorLogger> priceProvider;
    public final javax.inject.Provider<RemoteConfigHelper> addressProvider;
    public final javax.inject.Provider<AlleVexUseCase> networkProvider;
    public final javax.inject.Provider<CouponRepository> couponProvider;
    public final javax.inject.Provider<DeviceInfoProvider> analyticsProvider;
    public final javax.inject.Provider<CoroutinesDispatcherProvider> localeProvider;

    public StoreViewModelProvider(StoreFactory storeProvider, dagger.internal.Provider settingsProvider, javax.inject.Provider cartProvider, javax.inject.Provider userProvider, MenuCacheHelperFactory menuProvider, javax.inject.Provider orderProvider, javax.inject.Provider priceProvider, dagger.internal.Provider addressProvider, javax.inject.Provider networkProvider, javax.inject.Provider couponProvider, DeviceInfoProviderFactory analyticsProvider) {
        super();
        // The dispatcher source is fixed here rather than passed in, so every instance of this
        // class holds the same LocaleModule holder instance.
        LocaleModule dispatcherFactory = LocaleModule.LocaleModuleHolder.INSTANCE;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
        this.cartProvider = cartProvider;
        this.userProvider = userProvider;
        this.menuProvider = menuProvider;
        this.orderProvider = orderProvider;
        this.priceProvider = priceProvider;
        this.addressProvider = addressProvider;
        this.networkProvider = networkProvider;
        this.couponProvider = couponProvider;
        this.analyticsProvider = analyticsProvider;
        this.localeProvider = dispatcherFactory;
    }

    @Override
    public final Object get() {
        // Each call reads every provider once, in the order of the view model's constructor
        // parameters, and a value of the wrong type fails here with a ClassCastException.
        Store store = (Store) this.storeProvider.get();
        AccountManager accountManager = (AccountManager) this.settingsProvider.get();
        StoreMenuRepository storeMenuRepository = this.cartProvider.get();
        OrderRepository orderRepository = (OrderRepository) this.userProvider.get();
        MenuCacheHelper menuCacheHelper = (MenuCacheHelper) this.menuProvider.get();
        // Java evaluates these arguments left to right, so the last seven providers are read after
        // the first five locals, ending with the dispatcher provider.
        return new StoreMenuViewModel(store, accountManager, storeMenuRepository, orderRepository, menuCacheHelper, ((CartRepository) this.orderProvider.get()), ((ErrorLogger) this.priceProvider.get()), ((RemoteConfigHelper) this.addressProvider.get()), ((AlleVexUseCase) this.networkProvider.get()), ((CouponRepository) this.couponProvider.get()), ((DeviceInfoProvider) this.analyticsProvider.get()), ((CoroutinesDispatcherProvider) this.localeProvider.get()));
    }
}
