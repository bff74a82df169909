package app.injection2;

public final class ModuleProviderFactory5 implements javax.inject.Provider<Object> {
    public final MainNavigationSubcomponent module;

    public ModuleProviderFactory5(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.module = mainNavigationSubcomponent;
    }

    /**
     * Returns a fresh factory per call, bound to this navigation subcomponent through selfRef.
     */
    @Override
    public final Object get() {
        MainNavigationSubcomponent mainNavigationSubcomponent = this.module;
        return new MainNavigationGaldeRaFragmentInjectorFactory(mainNavigationSubcomponent.appComponent, mainNavigationSubcomponent.selfRef);
    }
}
