/*
 * Builds a new CustomMenuUseCase on each get() from eight injected providers, resolving every one
 * on each call and passing the results in a fixed order. SessionStateFactory receives an instance
 * of this factory as its provider of the use case, so every CustomBuilderViewModel it creates gets
 * a use case built here.
 */
package custom.menu;

import app.customimage.ImageCacheManager;
import app.device.DeviceInfoProvider;
import app.allevex.ServiceProviderSwitch;
import app.order.OrderRepository;
import javax.inject.Provider;
import com.alvolio.custom.ToppingSelectionManager;
import com.alvolio.data.Store;
import com.alvolio.util.AccountManager;
import deeplink.DeepLinkProvider;
import dagger.internal.Factory;

public final class OrderStateFactory implements Factory {
    public final Provider<OrderRepository> cartStateProvider;
    public final Provider<DeviceInfoProvider> customerProvider;
    public final Provider<CustomMenuRepository> networkProvider;
    public final Provider<ImageCacheManager> customerProvider2;
    public final Provider<CustomMenuAnalytics> menuProvider;
    public final Provider<Store> orderProvider;
    public final Provider<ToppingSelectionManager> toppingCatalogProvider;
    public final Provider<AccountManager> settingsProvider;

    public OrderStateFactory(DeepLinkProvider apiServiceModule, dagger.internal.Provider storeModule, ServiceProviderSwitch apiServiceModule2, Provider<ToppingSelectionManager> provider, Provider<CustomMenuAnalytics> provider2, Provider<OrderRepository> provider3, Provider<CustomMenuRepository> provider4, Provider<ImageCacheManager> provider5) {
        this.orderProvider = (Provider) apiServiceModule;
        this.settingsProvider = storeModule;
        this.customerProvider = apiServiceModule2;
        this.toppingCatalogProvider = provider;
        this.menuProvider = provider2;
        this.cartStateProvider = provider3;
        this.networkProvider = provider4;
        this.customerProvider2 = provider5;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // The argument order must match the CustomMenuUseCase constructor. Field names do not
        // reflect their types here: customerProvider and customerProvider2 hold different types,
        // so follow the constructor assignments when reordering.
        return new CustomMenuUseCase(this.orderProvider.get(), this.settingsProvider.get(), this.customerProvider.get(), this.toppingCatalogProvider.get(), this.menuProvider.get(), this.cartStateProvider.get(), this.networkProvider.get(), this.customerProvider2.get());
    }
}
