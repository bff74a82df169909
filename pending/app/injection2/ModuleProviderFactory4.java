/*
 * Acts as a provider that builds a new DeliveryInstructionsSubcomponentFactory on each get,
 * passing the appComponent and self fields of the stored MainActivitySubcomponent, read at call
 * time rather than at construction.
 */
package app.injection2;

public final class ModuleProviderFactory4 implements javax.inject.Provider<Object> {
    public final MainActivitySubcomponent module;

    public ModuleProviderFactory4(MainActivitySubcomponent mainActivitySubcomponent) {
        this.module = mainActivitySubcomponent;
    }

    @Override
    public final Object get() {
        MainActivitySubcomponent mainActivitySubcomponent = this.module;
        return new DeliveryInstructionsSubcomponentFactory(mainActivitySubcomponent.appComponent, mainActivitySubcomponent.self);
    }
}
