/*
 * Yields a new MainActivityFragmentInjectorFactory per get call, built from the stored
 * MainActivitySubcomponent's appComponent and self fields, so no two callers share a factory
 * instance.
 */
package app.injection2;

public final class ModuleProviderFactory8 implements javax.inject.Provider<Object> {
    public final MainActivitySubcomponent module;

    public ModuleProviderFactory8(MainActivitySubcomponent mainActivitySubcomponent) {
        this.module = mainActivitySubcomponent;
    }

    @Override
    public final Object get() {
        MainActivitySubcomponent mainActivitySubcomponent = this.module;
        return new MainActivityFragmentInjectorFactory(mainActivitySubcomponent.appComponent, mainActivitySubcomponent.self);
    }
}
