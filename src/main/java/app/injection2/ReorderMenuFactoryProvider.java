/*
 * Each get() returns a new ReorderMenuFragmentInjectorFactory made from the order-flow
 * subcomponent's appComponent and self fields, captured in the constructor.
 */
package app.injection2;

import javax.inject.Provider;

public final class ReorderMenuFactoryProvider implements Provider<Object> {
    public final OrderFlowSubcomponent orderFlowSubcomponent;

    public ReorderMenuFactoryProvider(OrderFlowSubcomponent orderFlowSubcomponent) {
        this.orderFlowSubcomponent = orderFlowSubcomponent;
    }

    @Override
    public final Object get() {
        return new ReorderMenuFragmentInjectorFactory(this.orderFlowSubcomponent.appComponent, this.orderFlowSubcomponent.self);
    }
}
