package app.injection2;

import providers.InstanceProvider;

/**
 * Every get() hands out a new LceContentCardsSubcomponentFactory, bound to the given navigation
 * subcomponent and its application component.
 */
public final class LceContentCardsFactoryProvider implements InstanceProvider<Object> {
    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public LceContentCardsFactoryProvider(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    @Override
    public final Object get() {
        return new LceContentCardsSubcomponentFactory(this.mainNavigationSubcomponent.appComponent, this.mainNavigationSubcomponent.self);
    }
}
