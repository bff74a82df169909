package app.injection2;

import providers.InstanceProvider;

/**
 * Builds a new OrderFlowFragmentFactoryBuilder on each get(), bound to the given order flow
 * subcomponent.
 */
public final class OrderFlowFragmentFactoryProvider implements InstanceProvider<Object> {
    public final OrderFlowSubcomponent orderFlowSubcomponent;

    public OrderFlowFragmentFactoryProvider(OrderFlowSubcomponent orderFlowSubcomponent) {
        this.orderFlowSubcomponent = orderFlowSubcomponent;
    }

    @Override
    public final Object get() {
        return new OrderFlowFragmentFactoryBuilder(this.orderFlowSubcomponent.appComponent, this.orderFlowSubcomponent.self);
    }
}
