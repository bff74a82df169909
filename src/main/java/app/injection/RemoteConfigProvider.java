/*
 * Returns the Firebase Performance RemoteConfigManager singleton; the stored AppDependencies is
 * only checked for null through getClass(), and none of its fields are read.
 */
package app.injection;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigProvider implements dagger.internal.Factory {
    public final AppDependencies dependency;

    // Constructor
    public RemoteConfigProvider(AppDependencies dependency) {
        super();
        this.dependency = dependency;
    }

    // Virtual methods
    @Override
    public final Object get() {
        AppDependencies appDependencies = this.dependency;
        appDependencies.getClass();
        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        dagger.internal.Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }
}
