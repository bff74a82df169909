/*
 * Supplies a LegalFragmentSubcomponentFactory on each get(), passing it the held
 * MainNavigationSubcomponent's appComponent and selfRef.
 */
package app.injection2;

public final class LegalFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final MainNavigationSubcomponent module;

    public LegalFragmentSubcomponentFactoryProvider(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.module = mainNavigationSubcomponent;
    }

    /**
     * A fresh factory per call, bound to this navigation subcomponent through selfRef.
     */
    @Override
    public final Object get() {
        // A null subcomponent given to the constructor is not caught there; it throws
        // NullPointerException on the first get().
        MainNavigationSubcomponent mainNavigationSubcomponent = this.module;
        return new LegalFragmentSubcomponentFactory(mainNavigationSubcomponent.appComponent, mainNavigationSubcomponent.selfRef);
    }
}
