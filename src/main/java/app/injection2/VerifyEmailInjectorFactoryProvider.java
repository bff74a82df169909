/*
 * Each get() call builds a new VerifyEmailInjectorFactory from the held main navigation
 * subcomponent's appComponent and self fields, which are read on every call.
 */
package app.injection2;

public final class VerifyEmailInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public VerifyEmailInjectorFactoryProvider(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    @Override
    public final Object get() {
        return new VerifyEmailInjectorFactory(this.mainNavigationSubcomponent.appComponent, this.mainNavigationSubcomponent.self);
    }
}
