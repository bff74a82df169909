package app.account;

import analytics.FirebaseAnalyticsUtil;
import app.config.ErrorLogger;
import app.config.PhoneNumberFilter;
import app.config.SpannableFormatter;
import app.country.CountryConfig;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.CustomerSessionManager;
import app.device.DeviceInfoProvider;
import app.allevex.ServiceProviderSwitch;
import app.order.OrderRepository;
import app.prefs.PreferenceStore;
import app.remoteconfig.RemoteConfigHelper;
import com.alvolio.util.AccountManager;
import com.alvolio.util.AgreementTextProvider;
import com.alvolio.util.PasswordUtils;
import com.alvolio.util.ResourceUtil;

public final class AccountViewModelSwitchingFactory implements td.d {
    // Selects which object get() builds.
    public final int kind;
    public final cf.a_2 firstProvider;
    public final cf.a_2 secondProvider;
    public final cf.a_2 thirdProvider;
    public final cf.a_2 fourthProvider;
    public final cf.a_2 fifthProvider;
    public final cf.a_2 sixthProvider;
    public final cf.a_2 seventhProvider;
    public final cf.a_2 eighthProvider;
    public final cf.a_2 ninthProvider;
    public final cf.a_2 tenthProvider;
    public final cf.a_2 eleventhProvider;
    public final cf.a_2 twelfthProvider;

    /**
     * The twelve providers are stored by position only, and what each slot means depends on kind.
     * An instance must be wired for the single kind it will build.
     */
    public AccountViewModelSwitchingFactory(cf.a_2 provider, cf.a_2 provider2, cf.a_2 provider3, cf.a_2 provider4, cf.a_2 provider5, cf.a_2 provider6, cf.a_2 provider7, cf.a_2 provider8, cf.a_2 provider9, td.d factory, ServiceProviderSwitch serviceProviderSwitch, td.d factory2, int i) {
        this.kind = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
        this.eighthProvider = provider8;
        this.ninthProvider = provider9;
        this.tenthProvider = factory;
        this.eleventhProvider = serviceProviderSwitch;
        this.twelfthProvider = factory2;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        // The locals are numbered in reverse: provider12 is the first provider and provider is the
        // twelfth.
        cf.a_2 provider = this.twelfthProvider;
        cf.a_2 provider2 = this.eleventhProvider;
        cf.a_2 provider3 = this.tenthProvider;
        cf.a_2 provider4 = this.ninthProvider;
        cf.a_2 provider5 = this.eighthProvider;
        cf.a_2 provider6 = this.seventhProvider;
        cf.a_2 provider7 = this.sixthProvider;
        cf.a_2 provider8 = this.fifthProvider;
        cf.a_2 provider9 = this.fourthProvider;
        cf.a_2 provider10 = this.thirdProvider;
        cf.a_2 provider11 = this.secondProvider;
        cf.a_2 provider12 = this.firstProvider;
        // Kind 0 builds AccountViewModel2. Any other value builds UpdateAccountViewModel. Both
        // take twelve arguments in slot order, but the type expected in each slot differs.
        // Providers wired for the wrong kind fail at the cast with ClassCastException.
        switch (i) {
            case 0:
                return new AccountViewModel2((AccountManager) provider12.get(), (ResourceUtil) provider11.get(), (PhoneNumberFilter) provider10.get(), (PasswordUtils) provider9.get(), (FirebaseAnalyticsUtil) provider8.get(), (ErrorLogger) provider7.get(), (CustomerSessionManager) provider6.get(), (OrderRepository) provider5.get(), (CountryConfig) provider4.get(), (CoroutinesDispatcherProvider) provider3.get(), (DeviceInfoProvider) provider2.get(), (RemoteConfigHelper) provider.get());
            default:
                return new UpdateAccountViewModel((ResourceUtil) provider12.get(), (AccountManager) provider11.get(), (AgreementTextProvider) provider10.get(), (AccountRepository) provider9.get(), (SpannableFormatter) provider8.get(), (AnalyticsHolder2) provider7.get(), (ErrorLogger) provider6.get(), (AccountAnalytics) provider5.get(), (PreferenceStore) provider4.get(), (RemoteConfigHelper) provider3.get(), (DeviceInfoProvider) provider2.get(), (CoroutinesDispatcherProvider) provider.get());
        }
    }
}
