package app.account;

import analytics.FirebaseAnalyticsUtil;

/**
 * Every get() call builds a new UpdateAccountAnalytics, and nothing is cached.
 */
public final class AnalyticsHolder2Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<FirebaseAnalyticsUtil> provider;

    public AnalyticsHolder2Factory(dagger.internal.Provider scopedProvider) {
        this.provider = scopedProvider;
    }

    @Override
    public final Object get() {
        return new UpdateAccountAnalytics(this.provider.get());
    }
}
