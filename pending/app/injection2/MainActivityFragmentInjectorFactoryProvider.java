/*
 * Each get() call builds a new MainActivityFragmentInjectorFactory from the held main activity
 * subcomponent's appComponent and self fields. Those fields are read on every call, not captured
 * once.
 */
package app.injection2;

public final class MainActivityFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final MainActivitySubcomponent mainActivitySubcomponent;

    public MainActivityFragmentInjectorFactoryProvider(MainActivitySubcomponent mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new MainActivityFragmentInjectorFactory(this.mainActivitySubcomponent.appComponent, this.mainActivitySubcomponent.self);
    }
}
