/*
 * Each get() call builds a new OrderFlowInjectorFactory from the OrderFlowSubcomponent's
 * appComponent and selfRef fields; results are never cached or reused.
 */
package app.injection2;

public final class OrderFlowInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final OrderFlowSubcomponent source;

    public OrderFlowInjectorFactoryProvider(OrderFlowSubcomponent source2) {
        this.source = source2;
    }

    @Override
    public Object get() {
        return new OrderFlowInjectorFactory(this.source.appComponent, this.source.selfRef);
    }
}
