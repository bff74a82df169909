/*
 * Supplies a new VerifyEmailFragmentSubcomponentFactory on each get, built from the stored
 * OrderConfirmationComponent's app and self fields, which are read when get runs rather than at
 * construction.
 */
package app.injection2;

public final class VerifyEmailFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final OrderConfirmationComponent module;

    public VerifyEmailFragmentSubcomponentFactoryProvider(OrderConfirmationComponent orderConfirmationComponent) {
        this.module = orderConfirmationComponent;
    }

    @Override
    public final Object get() {
        OrderConfirmationComponent orderConfirmationComponent = this.module;
        return new VerifyEmailFragmentSubcomponentFactory(orderConfirmationComponent.app, orderConfirmationComponent.self);
    }
}
