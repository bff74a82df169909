/*
 * Supplies one of two view models to Dagger through a single factory, picked by the mode fixed at
 * construction. Twenty untyped providers sit in slots sourceA to sourceT. get() casts each slot's
 * value to whatever type the chosen constructor expects at that position, so a slot's meaning
 * depends on the mode. For instance, sourceA feeds an ErrorLogger when mode is 0 and a
 * ReorderManager otherwise. Whoever builds the factory must wire the providers in the order that
 * matches the mode it passes.
 */
package confirmorder;

import app.account.AccountAnalytics;
import app.account.LoginFailureTracker;
import app.account.AccountRepository;
import app.account.LinkOrderToAccountUseCase;
import app.config.DeviceInfo;
import app.config.ErrorLogger;
import app.config.NetworkStub;
import app.config.PhoneNumberFilter;
import app.config.CryptoStub;
import app.country.AvailableCountriesLoader;
import app.country.CountryConfig;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.CustomerSessionManager;
import analytics.FirebaseAnalyticsUtil;
import analytics.KochavaAnalytics;
import analytics.OrderAnalyticsParams;
import app.device.DeviceInfoProvider;
import app.factory.AppMarketplace;
import app.order.OrderRepository;
import app.prefs.PreferenceStore;
import app.remoteconfig.RemoteConfigHelper;
import app.reorder.ReorderManager;
import app.storesearch.LocationServiceChecker;
import app.storesearch.StoreSearchRepository;
import app.storesearch.StoreSearchViewModel;
import com.alvolio.util.AccountManager;
import com.alvolio.util.DateRangeChecker;
import com.alvolio.util.PasswordUtils;
import com.alvolio.util.ResourceUtil;
import com.alvolio.util.StabilityMarker;
import com.alvolio.webservice.azuremaps.AzureRepository;
import com.alvolio.webservice.json.Delivery;

// mode 0 builds a GuestAccountExistsViewModel, any other mode a StoreSearchViewModel
public final class FeatureProvider implements dagger.internal.Factory {
    /**
     * Only 0 is tested; every other value, including negatives, takes the default branch.
     */
    public final int mode;
    /**
     * The slots carry no element type; what each must produce is fixed only by the casts in get()
     * for the current mode.
     */
    public final javax.inject.Provider sourceA;
    public final javax.inject.Provider sourceB;
    public final javax.inject.Provider sourceC;
    public final javax.inject.Provider sourceD;
    public final javax.inject.Provider sourceE;
    public final javax.inject.Provider sourceF;
    public final javax.inject.Provider sourceG;
    public final javax.inject.Provider sourceH;
    public final javax.inject.Provider sourceI;
    public final javax.inject.Provider sourceJ;
    public final javax.inject.Provider sourceK;
    public final javax.inject.Provider sourceL;
    public final javax.inject.Provider sourceM;
    public final javax.inject.Provider sourceN;
    public final javax.inject.Provider sourceO;
    public final javax.inject.Provider sourceP;
    public final javax.inject.Provider sourceQ;
    public final javax.inject.Provider sourceR;
    public final javax.inject.Provider sourceS;
    public final javax.inject.Provider sourceT;

    /**
     * provider8, provider10 and provider18 are declared as dagger.internal.Factory and fit the
     * Provider fields because a Factory is a Provider. They land in sourceH, sourceJ and sourceR.
     * mode comes last in the argument list but is stored first.
     */
    public FeatureProvider(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, dagger.internal.Factory provider8, javax.inject.Provider provider9, dagger.internal.Factory provider10, javax.inject.Provider provider11, javax.inject.Provider provider12, javax.inject.Provider provider13, javax.inject.Provider provider14, javax.inject.Provider provider15, javax.inject.Provider provider16, javax.inject.Provider provider17, dagger.internal.Factory provider18, javax.inject.Provider provider19, javax.inject.Provider provider20, int mode) {
        this.mode = mode;
        this.sourceA = provider;
        this.sourceB = provider2;
        this.sourceC = provider3;
        this.sourceD = provider4;
        this.sourceE = provider5;
        this.sourceF = provider6;
        this.sourceG = provider7;
        this.sourceH = provider8;
        this.sourceI = provider9;
        this.sourceJ = provider10;
        this.sourceK = provider11;
        this.sourceL = provider12;
        this.sourceM = provider13;
        this.sourceN = provider14;
        this.sourceO = provider15;
        this.sourceP = provider16;
        this.sourceQ = provider17;
        this.sourceR = provider18;
        this.sourceS = provider19;
        this.sourceT = provider20;
    }

    @Override
    public final Object get() {
        // Before either constructor runs, Java evaluates the twenty slot calls left to right from
        // sourceA to sourceT. A new view model is returned on every call.
        switch (this.mode) {
            case 0:
                // A slot whose provider yields another type throws ClassCastException here. For
                // example, sourceH must give a CryptoStub in this mode but a StabilityMarker in
                // the default one, so the same wiring cannot serve both modes.
                return new GuestAccountExistsViewModel((ErrorLogger) sourceA.get(), (PasswordUtils) sourceB.get(), (PreferenceStore) sourceC.get(), (OrderRepository) sourceD.get(), (Delivery) sourceE.get(), (NetworkStub) sourceF.get(), (CustomerSessionManager) sourceG.get(), (CryptoStub) sourceH.get(), (DeviceInfo) sourceI.get(), (LoginFailureTracker) sourceJ.get(), (AccountRepository) sourceK.get(), (AccountManager) sourceL.get(), (KochavaAnalytics) sourceM.get(), (ResourceUtil) sourceN.get(), (AccountAnalytics) sourceO.get(), (AnalyticsTracker) sourceP.get(), (LinkOrderToAccountUseCase) sourceQ.get(), (CoroutinesDispatcherProvider) sourceR.get(), (DeviceInfoProvider) sourceS.get(), (RemoteConfigHelper) sourceT.get());
            default:
                // The same twenty slots are read again in order, now cast to the store search
                // dependencies. For example, sourceC must yield an AzureRepository and sourceT a
                // DeviceInfoProvider.
                return new StoreSearchViewModel((ReorderManager) sourceA.get(), (StoreSearchRepository) sourceB.get(), (AzureRepository) sourceC.get(), (PreferenceStore) sourceD.get(), (AccountManager) sourceE.get(), (ResourceUtil) sourceF.get(), (LocationServiceChecker) sourceG.get(), (StabilityMarker) sourceH.get(), (RemoteConfigHelper) sourceI.get(), (CoroutinesDispatcherProvider) sourceJ.get(), (FirebaseAnalyticsUtil) sourceK.get(), (OrderAnalyticsParams) sourceL.get(), (PhoneNumberFilter) sourceM.get(), (CountryConfig) sourceN.get(), (CustomerSessionManager) sourceO.get(), (ErrorLogger) sourceP.get(), (AppMarketplace) sourceQ.get(), (DateRangeChecker) sourceR.get(), (AvailableCountriesLoader) sourceS.get(), (DeviceInfoProvider) sourceT.get());
        }
    }
}
