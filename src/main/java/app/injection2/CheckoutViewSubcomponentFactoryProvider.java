/*
 * Builds a new CheckoutViewSubcomponentFactory each time get() runs, from the
 * ActivitySubcomponent's appComponent and self. Nothing is cached, so repeated calls return
 * distinct factories.
 */
package app.injection2;

public final class CheckoutViewSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final ActivitySubcomponent component;

    public CheckoutViewSubcomponentFactoryProvider(ActivitySubcomponent activitySubcomponent) {
        this.component = activitySubcomponent;
    }

    @Override
    public final Object get() {
        return new CheckoutViewSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
