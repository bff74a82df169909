/*
 * Builds a FavoriteItemsAnalytics from a FirebaseAnalyticsUtil provider and an
 * OrderAnalyticsParams provider. The latter is a ViewModelProviderFactory cast to a provider.
 */
package app.account;

import analytics.FirebaseAnalyticsUtil;
import analytics.OrderAnalyticsParams;
import app.rewards.ViewModelProviderFactory;

public final class FavoriteItemsAnalyticsFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<FirebaseAnalyticsUtil> firstProvider;
    public final javax.inject.Provider<OrderAnalyticsParams> secondProvider;

    public FavoriteItemsAnalyticsFactory(dagger.internal.Provider scopedProvider, ViewModelProviderFactory viewModelProviderFactory) {
        this.firstProvider = scopedProvider;
        this.secondProvider = (javax.inject.Provider) viewModelProviderFactory;
    }

    @Override
    public final Object get() {
        // The FirebaseAnalyticsUtil is resolved before the OrderAnalyticsParams, even though the
        // constructor takes the params first.
        FirebaseAnalyticsUtil firebaseAnalyticsUtil = this.firstProvider.get();
        return new FavoriteItemsAnalytics(this.secondProvider.get(), firebaseAnalyticsUtil);
    }
}
