/*
 * Creates a new ShowMySavingsFragmentSubcomponentFactory on every get(), passing the main
 * navigation subcomponent's app graph and its selfRef so the factory resolves against that
 * navigation graph.
 */
package app.injection2;

import javax.inject.Provider;

public final class ShowMySavingsFactoryProvider implements Provider<Object> {
    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public ShowMySavingsFactoryProvider(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    @Override
    public final Object get() {
        return new ShowMySavingsFragmentSubcomponentFactory(this.mainNavigationSubcomponent.appComponent, this.mainNavigationSubcomponent.selfRef);
    }
}
