/*
 * Builds a new NortaVoBuilderFragmentInjectorFactory on every get(), passing the
 * OrderFlowSubcomponent's appComponent and selfRef as they are when get() is called.
 */
package app.injection2;

public final class NortaVoBuilderFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final OrderFlowSubcomponent component;

    public NortaVoBuilderFragmentInjectorFactoryProvider(OrderFlowSubcomponent orderFlowSubcomponent) {
        this.component = orderFlowSubcomponent;
    }

    @Override
    public final Object get() {
        return new NortaVoBuilderFragmentInjectorFactory(this.component.appComponent, this.component.selfRef);
    }
}
