package app.delivery;

import dagger.internal.Factory;

/**
 * Hands out a new CoroutinesDispatcherProvider with the default dispatchers on every get().
 */
public final class CoroutinesDispatcherProviderFactory implements Factory<CoroutinesDispatcherProvider> {
    @Override
    public CoroutinesDispatcherProvider get() {
        return new CoroutinesDispatcherProvider();
    }

    public static final class InstanceHolder {
        public static final CoroutinesDispatcherProviderFactory INSTANCE = new CoroutinesDispatcherProviderFactory();
    }
}
