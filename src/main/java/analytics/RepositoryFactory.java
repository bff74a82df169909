/*
 * A Dagger factory whose get() resolves all six injected providers and builds a new
 * KochavaAnalytics from their values. No provider is passed through unresolved, so every
 * dependency is fixed at the moment the object is built.
 */
package analytics;

import com.alvolio.data.Store;
import com.alvolio.util.AccountManager;

import app.config.ConfigStub;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.prefs.PreferenceStore;
import app.remoteconfig.RemoteConfigHelper;

public final class RepositoryFactory implements Factory {
    public final Provider<PreferenceStore> preferenceStoreProvider;
    public final Provider<AccountManager> utilsProvider;
    /**
     * Supplies the KochavaTracker; index 0 of SwitchingProvider in this package builds such a
     * tracker from a Context.
     */
    public final Provider<KochavaTracker> gaServiceProvider;
    public final Provider<ConfigStub> configStubProvider;
    public final Provider<Store> storeProvider;
    public final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

    public RepositoryFactory(Provider<PreferenceStore> preferenceStoreProvider, Provider<AccountManager> utilsProvider, Provider<KochavaTracker> gaServiceProvider, Provider<ConfigStub> configStubProvider, Provider<Store> storeProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.utilsProvider = utilsProvider;
        this.gaServiceProvider = gaServiceProvider;
        this.configStubProvider = configStubProvider;
        this.storeProvider = storeProvider;
        this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    }

    @Override
    public final Object get() {
        PreferenceStore preferenceStore = preferenceStoreProvider.get();
        AccountManager accountManager = utilsProvider.get();
        KochavaTracker kochavaTracker = gaServiceProvider.get();
        ConfigStub configStub = configStubProvider.get();
        Store store = storeProvider.get();
        RemoteConfigHelper remoteConfigHelper = remoteConfigHelperProvider.get();

        // Arguments follow field order: preferences, account manager, tracker, config, store, then
        // remote config.
        return new KochavaAnalytics(preferenceStore, accountManager, kochavaTracker, configStub, store, remoteConfigHelper);
    }
}
