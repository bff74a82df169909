/*
 * Builds one of two objects from the same pair of providers, chosen by the kind fixed at
 * construction.
 */
package app.account;

import analytics.FirebaseAnalyticsUtil;
import analytics.OrderAnalyticsParams;
import app.config.ConfigStub;
import app.device.PreferencesBuildConfig;
import app.prefs.PreferenceStore;

public final class AccountAnalyticsSwitchingFactory implements dagger.internal.Factory {
    // Selects which object get() builds.
    public final int kind;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public AccountAnalyticsSwitchingFactory(javax.inject.Provider provider, javax.inject.Provider provider2, int i) {
        this.kind = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        javax.inject.Provider provider = this.secondProvider;
        javax.inject.Provider provider2 = this.firstProvider;
        // Kind 0 builds AccountAnalytics from an OrderAnalyticsParams and a FirebaseAnalyticsUtil.
        // Any other value, say 1, builds PreferencesBuildConfig from a PreferenceStore and a
        // ConfigStub. In both cases firstProvider feeds the first argument.
        switch (i) {
            case 0:
                return new AccountAnalytics((OrderAnalyticsParams) provider2.get(), (FirebaseAnalyticsUtil) provider.get());
            default:
                return new PreferencesBuildConfig((PreferenceStore) provider2.get(), (ConfigStub) provider.get());
        }
    }
}
