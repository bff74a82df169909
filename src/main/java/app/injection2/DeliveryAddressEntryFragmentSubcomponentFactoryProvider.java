/*
 * Builds a new DeliveryAddressEntryFragmentSubcomponentFactory on every get(), passing it the
 * OrderFlowSubcomponent's appComponent and selfRef. Callers receive the factory typed as Object.
 */
package app.injection2;

public final class DeliveryAddressEntryFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final OrderFlowSubcomponent component;

    public DeliveryAddressEntryFragmentSubcomponentFactoryProvider(OrderFlowSubcomponent orderFlowSubcomponent) {
        this.component = orderFlowSubcomponent;
    }

    @Override
    public final Object get() {
        return new DeliveryAddressEntryFragmentSubcomponentFactory(this.component.appComponent, this.component.selfRef);
    }
}
