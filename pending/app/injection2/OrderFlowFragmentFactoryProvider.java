/*
 * Each get() returns a new OrderFlowFragmentFactoryBuilder made from the order-flow subcomponent's
 * appComponent and self fields, captured once in the constructor.
 */
package app.injection2;

import javax.inject.Provider;

public final class OrderFlowFragmentFactoryProvider implements Provider<Object> {
    public final OrderFlowSubcomponent orderFlowSubcomponent;

    public OrderFlowFragmentFactoryProvider(OrderFlowSubcomponent orderFlowSubcomponent) {
        this.orderFlowSubcomponent = orderFlowSubcomponent;
    }

    @Override
    public final Object get() {
        return new OrderFlowFragmentFactoryBuilder(this.orderFlowSubcomponent.appComponent, this.orderFlowSubcomponent.self);
    }
}
