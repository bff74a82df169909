/*
 * Bundles the Firebase app, the installations API and two Firebase providers in final fields that
 * the injection factories in this package read. ApiClientProvider reads app, MiscProvider reads
 * settings and ConfigSourceProvider returns sessionProvider itself; other factories take the
 * bundle only to check it is not null.
 */
package app.injection;

import androidx.annotation.NonNull;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class AppDependencies {
    // Constructor
    public AppDependencies(@NonNull FirebaseApp app, @NonNull FirebaseInstallationsApi settings, @NonNull Provider<RemoteConfigComponent> remoteConfigProvider, @NonNull Provider<TransportFactory> sessionProvider) {
        super();
        this.app = app;
        this.settings = settings;
        this.remoteConfigProvider = remoteConfigProvider;
        this.sessionProvider = sessionProvider;
    }

    // Fields
    public final FirebaseApp app;
    public final FirebaseInstallationsApi settings;
    public final Provider<RemoteConfigComponent> remoteConfigProvider;
    public final Provider<TransportFactory> sessionProvider;
}
