package app.injection;

import androidx.annotation.NonNull;

import g3.i_2;

import q9.k_2;

/**
 * Holds the app, settings and two providers. Index-based providers in this package cast their
 * delegate to this type and read these fields.
 */
public final class AppDependencies {
    // Constructor
    public AppDependencies(@NonNull u6.e app, @NonNull w8.e settings, @NonNull v8.b_2<k_2> remoteConfigProvider, @NonNull v8.b_2<i_2> sessionProvider) {
        super();
        this.app = app;
        this.settings = settings;
        this.remoteConfigProvider = remoteConfigProvider;
        this.sessionProvider = sessionProvider;
    }

    // Fields
    public final u6.e app;
    public final w8.e settings;
    public final v8.b_2<k_2> remoteConfigProvider;
    public final v8.b_2<i_2> sessionProvider;
}
