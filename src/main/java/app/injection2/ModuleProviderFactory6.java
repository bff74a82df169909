package app.injection2;

public final class ModuleProviderFactory6 implements javax.inject.Provider<Object> {
    public final MainActivitySubcomponent module;

    public ModuleProviderFactory6(MainActivitySubcomponent mainActivitySubcomponent) {
        this.module = mainActivitySubcomponent;
    }

    /**
     * Each call builds a new ReorderGuestSubcomponentFactory bound to this main activity
     * subcomponent.
     */
    @Override
    public final Object get() {
        MainActivitySubcomponent mainActivitySubcomponent = this.module;
        return new ReorderGuestSubcomponentFactory(mainActivitySubcomponent.appComponent, mainActivitySubcomponent.self);
    }
}
