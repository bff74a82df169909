/*
 * Each get() returns a new LceContentCardsSubcomponentFactory made from the navigation
 * subcomponent's appComponent and self fields, so lookups never share a factory.
 */
package app.injection2;

import javax.inject.Provider;

public final class LceContentCardsFactoryProvider implements Provider<Object> {
    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public LceContentCardsFactoryProvider(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    @Override
    public final Object get() {
        return new LceContentCardsSubcomponentFactory(this.mainNavigationSubcomponent.appComponent, this.mainNavigationSubcomponent.self);
    }
}
