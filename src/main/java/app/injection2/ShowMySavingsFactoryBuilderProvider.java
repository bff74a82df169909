/*
 * Creates a new ShowMySavingsFactoryBuilder on every get(), passing the
 * OrderConfirmationComponent's app and self fields as they stand when get() is called.
 */
package app.injection2;

public final class ShowMySavingsFactoryBuilderProvider implements javax.inject.Provider<Object> {
    public final OrderConfirmationComponent component;

    public ShowMySavingsFactoryBuilderProvider(OrderConfirmationComponent orderConfirmationComponent) {
        this.component = orderConfirmationComponent;
    }

    @Override
    public final Object get() {
        return new ShowMySavingsFactoryBuilder(this.component.app, this.component.self);
    }
}
