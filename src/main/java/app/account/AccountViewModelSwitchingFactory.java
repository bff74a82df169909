/*
 * Builds either a ContactInfoViewModel or an UpdateAccountViewModel from one fixed set of twelve
 * providers, picking by the kind passed last to the constructor. The providers are stored as
 * untyped slots, first through twelfth. The caller therefore decides which dependency sits in
 * which slot and must wire them for the view model its kind selects. get() calls the chosen
 * constructor with slot one as its first argument through slot twelve as its last.
 */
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

public final class AccountViewModelSwitchingFactory implements dagger.internal.Factory {
    // Selects which object get() builds.
    public final int kind;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    public final javax.inject.Provider seventhProvider;
    public final javax.inject.Provider eighthProvider;
    public final javax.inject.Provider ninthProvider;
    public final javax.inject.Provider tenthProvider;
    public final javax.inject.Provider eleventhProvider;
    public final javax.inject.Provider twelfthProvider;

    /**
     * Slots ten and twelve arrive as dagger.internal.Factory and slot eleven as
     * ServiceProviderSwitch; all are stored as plain providers. kind is not checked: zero selects
     * ContactInfoViewModel and every other value, negative ones included, selects
     * UpdateAccountViewModel.
     */
    public AccountViewModelSwitchingFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8, javax.inject.Provider provider9, dagger.internal.Factory factory, ServiceProviderSwitch serviceProviderSwitch, dagger.internal.Factory factory2, int i) {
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
        // The locals number the slots in reverse. provider12 holds firstProvider and provider
        // holds twelfthProvider, so provider12 feeds each constructor's first argument.
        int i = this.kind;
        javax.inject.Provider provider = this.twelfthProvider;
        javax.inject.Provider provider2 = this.eleventhProvider;
        javax.inject.Provider provider3 = this.tenthProvider;
        javax.inject.Provider provider4 = this.ninthProvider;
        javax.inject.Provider provider5 = this.eighthProvider;
        javax.inject.Provider provider6 = this.seventhProvider;
        javax.inject.Provider provider7 = this.sixthProvider;
        javax.inject.Provider provider8 = this.fifthProvider;
        javax.inject.Provider provider9 = this.fourthProvider;
        javax.inject.Provider provider10 = this.thirdProvider;
        javax.inject.Provider provider11 = this.secondProvider;
        javax.inject.Provider provider12 = this.firstProvider;
        // Kind 0 builds ContactInfoViewModel. Any other value builds UpdateAccountViewModel. Both
        // take twelve arguments in slot order, but the type expected in each slot differs.
        // Providers wired for the wrong kind fail at the cast with ClassCastException.
        switch (i) {
            // For kind 0, slot one must yield an AccountManager, slot two a ResourceUtil, slot ten
            // a CoroutinesDispatcherProvider and slot twelve a RemoteConfigHelper.
            case 0:
                return new ContactInfoViewModel((AccountManager) provider12.get(), (ResourceUtil) provider11.get(), (PhoneNumberFilter) provider10.get(), (PasswordUtils) provider9.get(), (FirebaseAnalyticsUtil) provider8.get(), (ErrorLogger) provider7.get(), (CustomerSessionManager) provider6.get(), (OrderRepository) provider5.get(), (CountryConfig) provider4.get(), (CoroutinesDispatcherProvider) provider3.get(), (DeviceInfoProvider) provider2.get(), (RemoteConfigHelper) provider.get());
            // Here slots one and two swap roles (ResourceUtil, then AccountManager), and slots ten
            // and twelve swap too (RemoteConfigHelper, then CoroutinesDispatcherProvider). Only
            // slot eleven, DeviceInfoProvider, expects the same type in both branches.
            default:
                return new UpdateAccountViewModel((ResourceUtil) provider12.get(), (AccountManager) provider11.get(), (AgreementTextProvider) provider10.get(), (AccountRepository) provider9.get(), (SpannableFormatter) provider8.get(), (UpdateAccountAnalytics) provider7.get(), (ErrorLogger) provider6.get(), (AccountAnalytics) provider5.get(), (PreferenceStore) provider4.get(), (RemoteConfigHelper) provider3.get(), (DeviceInfoProvider) provider2.get(), (CoroutinesDispatcherProvider) provider.get());
        }
    }
}
