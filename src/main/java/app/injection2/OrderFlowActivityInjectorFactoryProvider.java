/*
 * Each get() call builds a new OrderFlowActivityInjectorFactory from the held component's own
 * appComponent field, which is read on every call.
 */
package app.injection2;

public final class OrderFlowActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent appComponent;

    public OrderFlowActivityInjectorFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new OrderFlowActivityInjectorFactory(this.appComponent.appComponent);
    }
}
