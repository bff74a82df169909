/*
 * Builds a CreateAccountViewModel for Dagger from nineteen stored providers. The constructor takes
 * seventeen of them as arguments and fills the other two from the static INSTANCE of
 * CryptoStubFactory and CoroutinesDispatcherProviderFactory. get() then asks every provider for a
 * value in field order and passes the results by position to the view model's constructor.
 */
package confirmorder;

import app.account.AccountRepository;
import app.account.DistanceUtilFactory;
import app.account.LinkOrderToAccountUseCase;
import app.account.LinkOrderToAccountUseCaseFactory;
import app.config.ErrorLogger;
import app.config.NetworkStub;
import app.config.SpannableFormatter;
import app.config.CryptoStub;
import app.config.CryptoStubFactory;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.CoroutinesDispatcherProviderFactory;
import app.delivery.CustomerSessionManager;
import app.delivery.CustomerSessionManagerFactory;
import app.device.DeviceInfoProvider;
import app.allevex.ServiceProviderSwitch;
import app.order.OrderRepository;
import app.prefs.PreferenceStore;
import app.remoteconfig.RemoteConfigHelper;
import analytics.FirebaseAnalyticsUtil;
import com.alvolio.util.AccountManager;
import com.alvolio.util.AgreementTextProvider;
import com.alvolio.util.AgreementTextProviderFactory;
import com.alvolio.util.PasswordUtils;
import com.alvolio.util.ResourceUtil;
import com.alvolio.webservice.json.Delivery;

public final class HomeProvider implements dagger.internal.Factory {

    /**
     * get() reads each field for the argument at the same position, so the field's declared type
     * tells which dependency it supplies, not its name. For example, localeSettings supplies the
     * ResourceUtil.
     */
    public final javax.inject.Provider<AgreementTextProvider> appSettings;
    public final javax.inject.Provider<AccountRepository> analytics;
    public final javax.inject.Provider<PasswordUtils> storeSettings;
    public final javax.inject.Provider<ErrorLogger> clock;
    public final javax.inject.Provider<AccountManager> userSession;
    public final javax.inject.Provider<PreferenceStore> orderCache;
    public final javax.inject.Provider<NetworkStub> pricing;
    public final javax.inject.Provider<ResourceUtil> localeSettings;
    /**
     * No constructor parameter sets this field; it always holds the CryptoStubFactory singleton.
     */
    public final javax.inject.Provider<CryptoStub> menu;
    public final javax.inject.Provider<FirebaseAnalyticsUtil> storeInfo;
    public final javax.inject.Provider<OrderRepository> promotions;
    public final javax.inject.Provider<CustomerSessionManager> addressBook;
    public final javax.inject.Provider<DistanceUtil> cart;
    public final javax.inject.Provider<SpannableFormatter> favorites;
    public final javax.inject.Provider<Delivery> delivery;
    public final javax.inject.Provider<LinkOrderToAccountUseCase> orderStatus;
    /**
     * Like menu, this is not set from a parameter and always holds the
     * CoroutinesDispatcherProviderFactory singleton.
     */
    public final javax.inject.Provider<CoroutinesDispatcherProvider> payments;
    public final javax.inject.Provider<DeviceInfoProvider> geoLocation;
    public final javax.inject.Provider<RemoteConfigHelper> bannerStore;

    /**
     * Parameters shift against fields because menu and payments have no parameter. For example,
     * provider8 lands in storeInfo, the tenth field. The raw Provider parameters are assigned to
     * typed fields unchecked, so each must yield the type of its field or get() fails when it
     * hands the value on.
     */
    public HomeProvider(AgreementTextProviderFactory agreementTextProviderFactory, javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, dagger.internal.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, dagger.internal.Provider provider8, javax.inject.Provider provider9, CustomerSessionManagerFactory customerSessionManagerFactory, DistanceUtilFactory distanceUtilFactory, javax.inject.Provider provider10, javax.inject.Provider provider11, LinkOrderToAccountUseCaseFactory linkOrderToAccountUseCaseFactory, ServiceProviderSwitch serviceProviderSwitch, dagger.internal.Provider provider12) {
        // Both singletons are static fields, so every HomeProvider shares the same two factory
        // objects.
        CryptoStubFactory cryptoStubFactory = CryptoStubFactory.InstanceHolder.INSTANCE;
        CoroutinesDispatcherProviderFactory dispatcherProviderFactory = CoroutinesDispatcherProviderFactory.InstanceHolder.INSTANCE;
        this.appSettings = agreementTextProviderFactory;
        this.analytics = provider;
        this.storeSettings = provider2;
        this.clock = provider3;
        this.userSession = provider4;
        this.orderCache = provider5;
        this.pricing = provider6;
        this.localeSettings = provider7;
        this.menu = cryptoStubFactory;
        this.storeInfo = provider8;
        this.promotions = provider9;
        this.addressBook = customerSessionManagerFactory;
        this.cart = distanceUtilFactory;
        this.favorites = provider10;
        this.delivery = provider11;
        this.orderStatus = linkOrderToAccountUseCaseFactory;
        this.payments = dispatcherProviderFactory;
        // The ServiceProviderSwitch is kept as the DeviceInfoProvider source, so it must supply a
        // DeviceInfoProvider.
        this.geoLocation = serviceProviderSwitch;
        this.bannerStore = provider12;
    }

    @Override
    public final Object get() {
        // Every call creates a new view model and calls get() on all nineteen providers left to
        // right. Whether those dependencies are fresh or shared depends on each provider.
        // Arguments are positional, so reordering the fields and the view model's parameters must
        // happen together.
        return new CreateAccountViewModel(this.appSettings.get(), this.analytics.get(), this.storeSettings.get(), this.clock.get(), this.userSession.get(), this.orderCache.get(), this.pricing.get(), this.localeSettings.get(), this.menu.get(), this.storeInfo.get(), this.promotions.get(), this.addressBook.get(), this.cart.get(), this.favorites.get(), this.delivery.get(), this.orderStatus.get(), this.payments.get(), this.geoLocation.get(), this.bannerStore.get());
    }
}
