/*
 * Builds a CustomBuilderViewModel on demand from fifteen injected providers, as a
 * dependency-injection factory. The constructor stores fourteen of them from its arguments and
 * fills the fifteenth from the LocaleModule holder's shared instance. get() then calls every
 * provider once, in a fixed order, and passes the results positionally to the view model
 * constructor. The orderStateProvider slot receives an OrderStateFactory, so each view model built
 * here also gets a new CustomMenuUseCase from that factory's get().
 */
package custom.menu;

import app.config.ErrorLogger;
import analytics.RepositoryFactory;
import app.cart.CartAnalytics;
import app.cart.CartState;
import app.remoteconfig.RemoteConfigHelper;
import app.country.CountryConfig;
import app.customimage.ImageCache;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.LocaleModule;
import app.device.DeviceInfoProvider;
import app.di.CartViewModelProvider;
import app.di.CountryConfigOrClientProvider;
import app.di.ViewModelModule;
import app.environment.AppEnvironment;
import app.allevex.ServiceProviderSwitch;
import app.injection.ConfigProvider;
import app.order.OrderRepository;
import app.prefs.PreferenceStore;
import javax.inject.Provider;
import com.alvolio.custom.ToppingSelectionManager;
import com.alvolio.data.Store;
import com.alvolio.util.ResourceUtil;
import deeplink.DeepLinkProvider;
import dagger.internal.Factory;
import inject.internal.ScopedProvider;

public final class SessionStateFactory implements Factory {

    /**
     * Each field is read only in get(). The field names do not follow the value types they hold,
     * so match a field to its constructor argument by the assignments below, not by its name.
     */
    public final Provider<PreferenceStore> paymentProvider;
    public final Provider<CoroutinesDispatcherProvider> analyticsProvider;
    public final Provider<CountryConfig> accountProvider;
    public final Provider<CustomMenuUseCase> orderStateProvider;
    public final Provider<DeviceInfoProvider> networkProvider;
    public final Provider<AppEnvironment> dealsProvider;
    public final Provider<ToppingSelectionManager> toppingCatalogProvider;
    public final Provider<RemoteConfigHelper> priceProvider;
    public final Provider<ErrorLogger> locationProvider;
    public final Provider<OrderRepository> customerProvider;
    public final Provider<CartState> sessionProvider;
    public final Provider<Store> storeProvider;
    public final Provider<CartAnalytics> preferencesProvider;
    public final Provider<CustomMenuAnalytics> menuProvider;
    public final Provider<ResourceUtil> appUtilsProvider;

    public SessionStateFactory(ViewModelModule viewModelModule, DeepLinkProvider apiServiceModule, ConfigProvider configModule, Provider<ResourceUtil> provider, CountryConfigOrClientProvider accountModule, CartViewModelProvider settingsModule, OrderStateFactory orderStateFactory, ImageCache imageCache, Provider<RemoteConfigHelper> provider2, RepositoryFactory repositoryFactory, Provider<PreferenceStore> provider3, ScopedProvider scopedProvider, Provider<OrderRepository> provider4, ServiceProviderSwitch serviceProviderSwitch) {
        // The analyticsProvider slot is not a constructor argument: it is always the single
        // LocaleModule holder instance, so callers cannot replace it through this constructor.
        LocaleModule localeModule = LocaleModule.LocaleModuleHolder.INSTANCE;
        this.sessionProvider = viewModelModule;
        this.storeProvider = apiServiceModule;
        this.toppingCatalogProvider = configModule;
        this.appUtilsProvider = provider;
        this.accountProvider = accountModule;
        this.preferencesProvider = settingsModule;
        this.orderStateProvider = orderStateFactory;
        this.menuProvider = imageCache;
        this.priceProvider = provider2;
        this.locationProvider = repositoryFactory;
        this.paymentProvider = provider3;
        this.dealsProvider = scopedProvider;
        this.customerProvider = provider4;
        this.analyticsProvider = localeModule;
        this.networkProvider = serviceProviderSwitch;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // Every call resolves all fifteen providers again and returns a new view model, so nothing
        // is cached here. The argument order must match the CustomBuilderViewModel constructor's
        // parameter order, and reordering these get() calls changes which value goes to which
        // parameter.
        return new CustomBuilderViewModel(this.sessionProvider.get(), this.storeProvider.get(), this.toppingCatalogProvider.get(), this.appUtilsProvider.get(), this.accountProvider.get(), this.preferencesProvider.get(), this.orderStateProvider.get(), this.menuProvider.get(), this.priceProvider.get(), this.locationProvider.get(), this.paymentProvider.get(), this.dealsProvider.get(), this.customerProvider.get(), this.analyticsProvider.get(), this.networkProvider.get());
    }
}
