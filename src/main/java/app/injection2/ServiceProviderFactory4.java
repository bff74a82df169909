package app.injection2;

public final class ServiceProviderFactory4 implements javax.inject.Provider<Object> {
    public final OrderFlowSubcomponent module;

    public ServiceProviderFactory4(OrderFlowSubcomponent orderFlowSubcomponent) {
        this.module = orderFlowSubcomponent;
    }

    /**
     * Builds a new factory per call from this order-flow subcomponent and selfRef.
     */
    @Override
    public final Object get() {
        OrderFlowSubcomponent orderFlowSubcomponent = this.module;
        return new ManualEntryInjectorFactory(orderFlowSubcomponent.appComponent, orderFlowSubcomponent.selfRef);
    }
}
