/*
 * Builds a new CreateAccountFactoryBuilder on each get() call from the app and self fields of the
 * OrderConfirmationComponent supplied at construction; the result is returned as Object.
 */
package app.injection2;

import javax.inject.Provider;

public final class CreateAccountFactoryProvider implements Provider<Object> {
    public final OrderConfirmationComponent orderConfirmationComponent;

    public CreateAccountFactoryProvider(OrderConfirmationComponent orderConfirmationComponent) {
        this.orderConfirmationComponent = orderConfirmationComponent;
    }

    @Override
    public final Object get() {
        return new CreateAccountFactoryBuilder(this.orderConfirmationComponent.app, this.orderConfirmationComponent.self);
    }
}
