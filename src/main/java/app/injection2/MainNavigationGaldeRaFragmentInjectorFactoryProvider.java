/*
 * Supplies a new MainNavigationGaldeRaFragmentInjectorFactory on each get(), built from the
 * navigation subcomponent passed at construction.
 */
package app.injection2;

public final class MainNavigationGaldeRaFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final MainNavigationSubcomponent module;

    public MainNavigationGaldeRaFragmentInjectorFactoryProvider(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.module = mainNavigationSubcomponent;
    }

    /**
     * Returns a fresh factory per call, bound to this navigation subcomponent through selfRef.
     */
    @Override
    public final Object get() {
        // The subcomponent is the provider's only state; get() reads its appComponent and selfRef
        // on every call and caches neither.
        MainNavigationSubcomponent mainNavigationSubcomponent = this.module;
        return new MainNavigationGaldeRaFragmentInjectorFactory(mainNavigationSubcomponent.appComponent, mainNavigationSubcomponent.selfRef);
    }
}
