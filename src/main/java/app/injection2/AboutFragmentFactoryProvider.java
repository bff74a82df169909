/*
 * Each get() returns a new AboutFragmentSubcomponentFactory built from the navigation
 * subcomponent's appComponent and self fields, so lookups never share a factory object.
 */
package app.injection2;

import javax.inject.Provider;

public final class AboutFragmentFactoryProvider implements Provider<Object> {
    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public AboutFragmentFactoryProvider(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    @Override
    public final Object get() {
        return new AboutFragmentSubcomponentFactory(this.mainNavigationSubcomponent.appComponent, this.mainNavigationSubcomponent.self);
    }
}
