/*
 * Supplies a new DealsFragmentSubcomponentFactory per get call, passing the stored
 * MainActivitySubcomponent's appComponent and self fields, which are read each time get runs.
 */
package app.injection2;

public final class ModuleProviderFactory implements javax.inject.Provider<Object> {
    public final MainActivitySubcomponent module;

    public ModuleProviderFactory(MainActivitySubcomponent mainActivitySubcomponent) {
        this.module = mainActivitySubcomponent;
    }

    @Override
    public final Object get() {
        MainActivitySubcomponent mainActivitySubcomponent = this.module;
        return new DealsFragmentSubcomponentFactory(mainActivitySubcomponent.appComponent, mainActivitySubcomponent.self);
    }
}
