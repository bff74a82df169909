/*
 * Hands out a new MainNavigationFragmentSubcomponentFactory on each get, wiring it to the
 * appComponent and selfRef held by the stored MainNavigationSubcomponent. Nothing is cached
 * between calls, so each caller gets its own factory.
 */
package app.injection2;

public final class ModuleProviderFactory7 implements javax.inject.Provider<Object> {
    public final MainNavigationSubcomponent module;

    public ModuleProviderFactory7(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.module = mainNavigationSubcomponent;
    }

    @Override
    public final Object get() {
        MainNavigationSubcomponent mainNavigationSubcomponent = this.module;
        return new MainNavigationFragmentSubcomponentFactory(mainNavigationSubcomponent.appComponent, mainNavigationSubcomponent.selfRef);
    }
}
