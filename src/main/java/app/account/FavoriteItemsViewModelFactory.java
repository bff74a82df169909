/*
 * Builds a FavoriteItemsViewModel from six providers. Five come through the constructor, and the
 * CoroutinesDispatcherProvider slot is fixed to the holder's INSTANCE. Each get() returns a new
 * view model.
 */
package app.account;

import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.LocaleModule_ProvidesClockProviderFactory;
import app.device.DeviceInfoProvider;
import app.favoritemenu.FavoriteMenuItemsUseCase;
import app.allevex.ServiceProviderSwitch;
import app.remoteconfig.RemoteConfigHelper;
import com.alvolio.util.AccountManager;

public final class FavoriteItemsViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AccountManager> utilProvider;
    public final javax.inject.Provider<FavoriteItemsAnalytics> screenProvider;
    public final javax.inject.Provider<DeviceInfoProvider> cartProvider;
    public final javax.inject.Provider<FavoriteMenuItemsUseCase> dataProvider;
    public final javax.inject.Provider<CoroutinesDispatcherProvider> clockProvider;
    public final javax.inject.Provider<RemoteConfigHelper> zoneProvider;

    /**
     * Parameter order matches get() for the first four arguments. The fifth argument comes from
     * the fixed INSTANCE, and the ServiceProviderSwitch, last here, feeds the sixth argument, a
     * DeviceInfoProvider.
     */
    public FavoriteItemsViewModelFactory(dagger.internal.Provider scopedProvider, javax.inject.Provider provider, javax.inject.Provider provider2, dagger.internal.Provider scopedProvider2, ServiceProviderSwitch serviceProviderSwitch) {
        this.utilProvider = scopedProvider;
        this.screenProvider = provider;
        this.dataProvider = provider2;
        this.zoneProvider = scopedProvider2;
        this.clockProvider = LocaleModule_ProvidesClockProviderFactory.InstanceHolder.INSTANCE;
        this.cartProvider = serviceProviderSwitch;
    }

    @Override
    public final Object get() {
        // Arguments resolve left to right, so the CoroutinesDispatcherProvider is asked before the
        // DeviceInfoProvider.
        return new FavoriteItemsViewModel(this.utilProvider.get(), this.screenProvider.get(), this.dataProvider.get(), this.zoneProvider.get(), this.clockProvider.get(), this.cartProvider.get());
    }
}
