/*
 * Creates a FragmentInjectorFactory on every get from the stored OrderFlowSubcomponent's
 * appComponent and selfRef, so the factory is only built when something asks the provider for it.
 */
package app.injection2;

public final class RepositoryProviderFactory2 implements javax.inject.Provider<Object> {
    public final OrderFlowSubcomponent module;

    public RepositoryProviderFactory2(OrderFlowSubcomponent orderFlowSubcomponent) {
        this.module = orderFlowSubcomponent;
    }

    @Override
    public final Object get() {
        OrderFlowSubcomponent orderFlowSubcomponent = this.module;
        return new FragmentInjectorFactory(orderFlowSubcomponent.appComponent, orderFlowSubcomponent.selfRef);
    }
}
