/*
 * Each get() returns a new SummaryFragmentFactoryBuilder made from the navigation subcomponent's
 * appComponent and self fields, so lookups never share a builder.
 */
package app.injection2;

import javax.inject.Provider;

public final class SummaryFragmentFactoryProvider implements Provider<Object> {
    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public SummaryFragmentFactoryProvider(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    @Override
    public final Object get() {
        return new SummaryFragmentFactoryBuilder(this.mainNavigationSubcomponent.appComponent, this.mainNavigationSubcomponent.self);
    }
}
