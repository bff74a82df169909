/*
 * Supplies a new ManualEntryInjectorFactory on every get, built from the stored
 * OrderFlowSubcomponent's appComponent and selfRef, which are read at call time.
 */
package app.injection2;

public final class ManualEntryInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final OrderFlowSubcomponent module;

    public ManualEntryInjectorFactoryProvider(OrderFlowSubcomponent orderFlowSubcomponent) {
        this.module = orderFlowSubcomponent;
    }

    @Override
    public final Object get() {
        OrderFlowSubcomponent orderFlowSubcomponent = this.module;
        return new ManualEntryInjectorFactory(orderFlowSubcomponent.appComponent, orderFlowSubcomponent.selfRef);
    }
}
