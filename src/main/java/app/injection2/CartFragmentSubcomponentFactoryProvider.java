/*
 * Each get() returns a new CartFragmentSubcomponentFactory made from the order-flow subcomponent's
 * appComponent and self fields, so every lookup gets a separate factory.
 */
package app.injection2;

import javax.inject.Provider;

public final class CartFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final OrderFlowSubcomponent orderFlowSubcomponent;

    public CartFragmentSubcomponentFactoryProvider(OrderFlowSubcomponent orderFlowSubcomponent) {
        this.orderFlowSubcomponent = orderFlowSubcomponent;
    }

    @Override
    public final Object get() {
        return new CartFragmentSubcomponentFactory(this.orderFlowSubcomponent.appComponent, this.orderFlowSubcomponent.self);
    }
}
