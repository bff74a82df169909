package app.account;

import analytics.FirebaseAnalyticsUtil;

/**
 * Every get() call builds a new UpdateAccountAnalytics, and nothing is cached.
 */
public final class UpdateAccountAnalyticsFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<FirebaseAnalyticsUtil> provider;

    public UpdateAccountAnalyticsFactory(dagger.internal.Provider scopedProvider) {
        this.provider = scopedProvider;
    }

    @Override
    public final Object get() {
        return new UpdateAccountAnalytics(this.provider.get());
    }
}
