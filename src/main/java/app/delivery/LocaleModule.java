package app.delivery;

import dagger.internal.Factory;

/**
 * The module whose only binding is the CoroutinesDispatcherProvider; the view-model factories take
 * its shared instance as their dispatcher provider.
 */
public final class LocaleModule implements Factory<CoroutinesDispatcherProvider> {
    @Override
    public CoroutinesDispatcherProvider get() {
        return CoroutinesDispatcherProviderFactory.InstanceHolder.INSTANCE.get();
    }

    public static final class LocaleModuleHolder {
        public static final LocaleModule INSTANCE = new LocaleModule();
    }
}
