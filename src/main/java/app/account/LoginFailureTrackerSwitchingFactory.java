/*
 * Builds either a LoginFailureTracker or a CouponRepository from the same two providers, chosen by
 * the kind given at construction.
 */
package app.account;

import analytics.FirebaseAnalyticsUtil;
import analytics.OrderAnalyticsParams;
import app.remoteconfig.RemoteConfigHelper;
import storemenu.repository.CouponRepository;
import com.alvolio.data.Store;

public final class LoginFailureTrackerSwitchingFactory implements dagger.internal.Factory {
    // Selects which object get() builds.
    public final int kind;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public LoginFailureTrackerSwitchingFactory(dagger.internal.Provider scopedProvider, dagger.internal.Factory factory, int i) {
        this.kind = i;
        this.firstProvider = scopedProvider;
        this.secondProvider = factory;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        javax.inject.Provider provider = this.secondProvider;
        javax.inject.Provider provider2 = this.firstProvider;
        // Kind 0: firstProvider must yield a FirebaseAnalyticsUtil and is resolved before
        // secondProvider, whose OrderAnalyticsParams is still passed first. Any other kind, say 1,
        // casts firstProvider's value to RemoteConfigHelper and secondProvider's to Store.
        switch (i) {
            case 0: {
                FirebaseAnalyticsUtil firebaseAnalyticsUtil = (FirebaseAnalyticsUtil) provider2.get();
                return new LoginFailureTracker((OrderAnalyticsParams) provider.get(), firebaseAnalyticsUtil);
            }
            default:
                return new CouponRepository((RemoteConfigHelper) provider2.get(), (Store) provider.get());
        }
    }
}
