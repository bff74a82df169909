/*
 * Each get() returns a new OrderConfirmationInjectorFactory given only the appComponent field read
 * from the stored AppComponent; no subcomponent is passed.
 */
package app.injection2;

public final class OrderConfirmationInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public OrderConfirmationInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new OrderConfirmationInjectorFactory(this.component.appComponent);
    }
}
