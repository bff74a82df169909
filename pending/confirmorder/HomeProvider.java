package confirmorder;

import app.account.AccountRepository;
import app.account.DistanceUtilFactory;
import app.account.LinkOrderToAccountUseCase;
import app.account.LinkOrderToAccountUseCaseFactory;
import app.config.ErrorLogger;
import app.config.NetworkStub;
import app.config.SpannableFormatter;
import app.config.ViewStub2;
import app.config.ViewStub2Factory;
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

/**
 * Builds a new CreateAccountViewModel on every get(). Each dependency is fetched at that call, not
 * at construction, so a null or wrongly typed argument fails only then.
 */
public final class HomeProvider implements td.d {

    public final cf.a_2<AgreementTextProvider> appSettings;
    public final cf.a_2<AccountRepository> analytics;
    public final cf.a_2<PasswordUtils> storeSettings;
    public final cf.a_2<ErrorLogger> clock;
    public final cf.a_2<AccountManager> userSession;
    public final cf.a_2<PreferenceStore> orderCache;
    public final cf.a_2<NetworkStub> pricing;
    public final cf.a_2<ResourceUtil> localeSettings;
    public final cf.a_2<ViewStub2> menu;
    public final cf.a_2<FirebaseAnalyticsUtil> storeInfo;
    public final cf.a_2<OrderRepository> promotions;
    public final cf.a_2<CustomerSessionManager> addressBook;
    public final cf.a_2<DistanceUtil> cart;
    public final cf.a_2<SpannableFormatter> favorites;
    public final cf.a_2<Delivery> delivery;
    public final cf.a_2<LinkOrderToAccountUseCase> orderStatus;
    public final cf.a_2<CoroutinesDispatcherProvider> payments;
    public final cf.a_2<DeviceInfoProvider> geoLocation;
    public final cf.a_2<RemoteConfigHelper> bannerStore;

    public HomeProvider(AgreementTextProviderFactory agreementTextProviderFactory, cf.a_2 provider, cf.a_2 provider2, cf.a_2 provider3, td.b_2 provider4, cf.a_2 provider5, cf.a_2 provider6, cf.a_2 provider7, td.b_2 provider8, cf.a_2 provider9, CustomerSessionManagerFactory customerSessionManagerFactory, DistanceUtilFactory distanceUtilFactory, cf.a_2 provider10, cf.a_2 provider11, LinkOrderToAccountUseCaseFactory linkOrderToAccountUseCaseFactory, ServiceProviderSwitch serviceProviderSwitch, td.b_2 provider12) {
        // The menu and payments fields always take these shared factory instances. Callers cannot
        // supply their own for those two slots.
        ViewStub2Factory viewStub2Factory = ViewStub2Factory.InstanceHolder.INSTANCE;
        CoroutinesDispatcherProviderFactory dispatcherProviderFactory = CoroutinesDispatcherProviderFactory.InstanceHolder.INSTANCE;
        // The raw constructor parameters are assigned to typed fields without a check. A provider
        // of the wrong type compiles and throws ClassCastException only when get() reads it.
        this.appSettings = agreementTextProviderFactory;
        this.analytics = provider;
        this.storeSettings = provider2;
        this.clock = provider3;
        this.userSession = provider4;
        this.orderCache = provider5;
        this.pricing = provider6;
        this.localeSettings = provider7;
        this.menu = viewStub2Factory;
        this.storeInfo = provider8;
        this.promotions = provider9;
        this.addressBook = customerSessionManagerFactory;
        this.cart = distanceUtilFactory;
        this.favorites = provider10;
        this.delivery = provider11;
        this.orderStatus = linkOrderToAccountUseCaseFactory;
        this.payments = dispatcherProviderFactory;
        this.geoLocation = serviceProviderSwitch;
        this.bannerStore = provider12;
    }

    @Override
    public final Object get() {
        // Arguments go in field declaration order, which must match CreateAccountViewModel's
        // parameter order. When adding or moving a dependency, keep the field, the assignment and
        // this argument list in the same position.
        return new CreateAccountViewModel(this.appSettings.get(), this.analytics.get(), this.storeSettings.get(), this.clock.get(), this.userSession.get(), this.orderCache.get(), this.pricing.get(), this.localeSettings.get(), this.menu.get(), this.storeInfo.get(), this.promotions.get(), this.addressBook.get(), this.cart.get(), this.favorites.get(), this.delivery.get(), this.orderStatus.get(), this.payments.get(), this.geoLocation.get(), this.bannerStore.get());
    }
}
