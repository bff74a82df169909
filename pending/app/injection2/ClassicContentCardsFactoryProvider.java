/*
 * Each get() builds a new ClassicContentCardsSubcomponentFactory from the order-confirmation
 * component's app and self fields, so two lookups never return the same factory object.
 */
package app.injection2;

import javax.inject.Provider;

public final class ClassicContentCardsFactoryProvider implements Provider<Object> {
    public final OrderConfirmationComponent orderConfirmationComponent;

    public ClassicContentCardsFactoryProvider(OrderConfirmationComponent orderConfirmationComponent) {
        this.orderConfirmationComponent = orderConfirmationComponent;
    }

    @Override
    public final Object get() {
        return new ClassicContentCardsSubcomponentFactory(this.orderConfirmationComponent.app, this.orderConfirmationComponent.self);
    }
}
