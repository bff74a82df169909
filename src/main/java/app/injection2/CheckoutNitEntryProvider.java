/*
 * Each get() builds a NitEntryFragmentSubcomponentFactory from the ActivityComponent's component
 * and self fields. ActivityComponent stores this provider and binds it to NitEntryFragment.
 */
package app.injection2;

public final class CheckoutNitEntryProvider implements javax.inject.Provider<Object> {
    public final ActivityComponent component;

    public CheckoutNitEntryProvider(ActivityComponent activityComponent) {
        this.component = activityComponent;
    }

    @Override
    public final Object get() {
        return new NitEntryFragmentSubcomponentFactory(this.component.component, this.component.self);
    }
}
