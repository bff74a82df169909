/*
 * Each get() call builds a new TosPpFragmentSubcomponentFactory from the held main navigation
 * subcomponent's appComponent and self fields, which are read on every call.
 */
package app.injection2;

public final class TosPpFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public TosPpFragmentSubcomponentFactoryProvider(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    @Override
    public final Object get() {
        return new TosPpFragmentSubcomponentFactory(this.mainNavigationSubcomponent.appComponent, this.mainNavigationSubcomponent.self);
    }
}
