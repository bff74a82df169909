package app.delivery;

import dagger.internal.Factory;

/**
 * LocaleModule's providesClockProvider binding: the account view-model factories read it as their
 * CoroutinesDispatcherProvider.
 */
public final class LocaleModule_ProvidesClockProviderFactory implements Factory<CoroutinesDispatcherProvider> {
    @Override
    public CoroutinesDispatcherProvider get() {
        return LocaleModule.LocaleModuleHolder.INSTANCE.get();
    }

    public static final class InstanceHolder {
        public static final LocaleModule_ProvidesClockProviderFactory INSTANCE = new LocaleModule_ProvidesClockProviderFactory();
    }
}
