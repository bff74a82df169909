/*
 * Builds a new OrderFlowFragmentSubcomponentFactory whenever get is called, taking the
 * appComponent and selfRef from the stored OrderFlowSubcomponent at that moment. The result is
 * typed only as Object.
 */
package app.injection2;

public final class RepositoryProviderFactory3 implements javax.inject.Provider<Object> {
    public final OrderFlowSubcomponent module;

    public RepositoryProviderFactory3(OrderFlowSubcomponent orderFlowSubcomponent) {
        this.module = orderFlowSubcomponent;
    }

    @Override
    public final Object get() {
        OrderFlowSubcomponent orderFlowSubcomponent = this.module;
        return new OrderFlowFragmentSubcomponentFactory(orderFlowSubcomponent.appComponent, orderFlowSubcomponent.selfRef);
    }
}
