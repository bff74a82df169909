/*
 * Each get() returns a new DateTimeSubcomponentFactory made from the navigation subcomponent's
 * appComponent and self fields, captured in the constructor.
 */
package app.injection2;

import javax.inject.Provider;

public final class DateTimeFactoryProvider implements Provider<Object> {
    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public DateTimeFactoryProvider(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    @Override
    public final Object get() {
        return new DateTimeSubcomponentFactory(this.mainNavigationSubcomponent.appComponent, this.mainNavigationSubcomponent.self);
    }
}
