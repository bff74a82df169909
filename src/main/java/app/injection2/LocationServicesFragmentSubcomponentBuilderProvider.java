/*
 * Returns a new LocationServicesFragmentSubcomponentBuilder on each get(), built from the
 * OrderFlowSubcomponent's appComponent and selfRef as read at that time, so a builder is never
 * reused.
 */
package app.injection2;

public final class LocationServicesFragmentSubcomponentBuilderProvider implements javax.inject.Provider<Object> {
    public final OrderFlowSubcomponent component;

    public LocationServicesFragmentSubcomponentBuilderProvider(OrderFlowSubcomponent orderFlowSubcomponent) {
        this.component = orderFlowSubcomponent;
    }

    @Override
    public final Object get() {
        return new LocationServicesFragmentSubcomponentBuilder(this.component.appComponent, this.component.selfRef);
    }
}
