/*
 * Returns a shared instance chosen by index: index 0 takes an AppDependencies delegate and returns
 * ConfigResolver.getInstance(), and any other index takes an AppModule and returns
 * ToppingSelectionManager.INSTANCE.
 */
package app.injection;

import app.di.AppModule;

import com.alvolio.custom.ToppingSelectionManager;

public final class ConfigProvider implements dagger.internal.Factory {
    public final int index;
    public final Object delegate;

    // Constructor
    public ConfigProvider(Object object, int index) {
        super();
        this.index = index;
        this.delegate = object;
    }

    // Virtual methods
    @Override
    public final Object get() {
        if (this.index == 0) {
            AppDependencies appDependencies = (AppDependencies) this.delegate;
            // Calling getClass() only makes a null delegate fail with a NullPointerException;
            // nothing else from the delegate is used.
            appDependencies.getClass();
            com.google.firebase.perf.config.ConfigResolver instance = com.google.firebase.perf.config.ConfigResolver.getInstance();
            dagger.internal.Preconditions.checkNotNullFromProvides(instance);
            return instance;
        }
        ((AppModule) this.delegate).getClass();
        ToppingSelectionManager manager = ToppingSelectionManager.INSTANCE;
        dagger.internal.Preconditions.checkNotNull(manager);
        return manager;
    }
}
