/*
 * Supplies a new DeliveryAddressFactoryBuilder on every get, built from the stored
 * OrderFlowSubcomponent's appComponent and selfRef as they stand at call time.
 */
package app.injection2;

public final class RepositoryProviderFactory implements javax.inject.Provider<Object> {
    public final OrderFlowSubcomponent module;

    public RepositoryProviderFactory(OrderFlowSubcomponent orderFlowSubcomponent) {
        this.module = orderFlowSubcomponent;
    }

    @Override
    public final Object get() {
        OrderFlowSubcomponent orderFlowSubcomponent = this.module;
        return new DeliveryAddressFactoryBuilder(orderFlowSubcomponent.appComponent, orderFlowSubcomponent.selfRef);
    }
}
