/*
 * Each get() builds a new ConfirmationFragmentSubcomponentFactory from the order-confirmation
 * component's app and self fields, so two lookups never return the same factory object.
 */
package app.injection2;

import javax.inject.Provider;

public final class ConfirmationFragmentFactoryProvider implements Provider<Object> {
    public final OrderConfirmationComponent orderConfirmationComponent;

    public ConfirmationFragmentFactoryProvider(OrderConfirmationComponent orderConfirmationComponent) {
        this.orderConfirmationComponent = orderConfirmationComponent;
    }

    @Override
    public final Object get() {
        return new ConfirmationFragmentSubcomponentFactory(this.orderConfirmationComponent.app, this.orderConfirmationComponent.self);
    }
}
