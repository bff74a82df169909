package app.injection;

import app.account.FirebaseAnalyticsHolder;

import analytics.FirebaseAnalyticsUtil;

public final class ApiClientProvider implements dagger.internal.Factory {
    public final int index;
    public final Object delegate;

    // Constructor
    public ApiClientProvider(Object delegate, int index) {
        super();
        this.index = index;
        this.delegate = delegate;
    }

    // Virtual methods
    @Override
    public final Object get() {
        int i = this.index;
        Object delegate = this.delegate;
        // Index 0 returns the app held by an AppDependencies delegate. Every other index reads the
        // delegate as a javax.inject.Provider and wraps what it gives in a new FirebaseAnalyticsHolder on each
        // call.
        switch (i) {
            case 0: {
                com.google.firebase.FirebaseApp firebaseApp = ((AppDependencies) delegate).app;
                dagger.internal.Preconditions.checkNotNullFromProvides(firebaseApp);
                return firebaseApp;
            }
            default: {
                FirebaseAnalyticsUtil analyticsUtil = (FirebaseAnalyticsUtil) ((javax.inject.Provider) delegate).get();
                return new FirebaseAnalyticsHolder(analyticsUtil);
            }
        }
    }
}
