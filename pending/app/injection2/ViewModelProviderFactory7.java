/*
 * Returns a new OrderConfirmationFragmentInjectorFactory on each get, made from the stored
 * OrderConfirmationComponent's app and self fields. Callers receive an Object and have to cast it
 * to the factory type they need.
 */
package app.injection2;

public final class ViewModelProviderFactory7 implements javax.inject.Provider<Object> {
    public final OrderConfirmationComponent module;

    public ViewModelProviderFactory7(OrderConfirmationComponent orderConfirmationComponent) {
        this.module = orderConfirmationComponent;
    }

    @Override
    public final Object get() {
        OrderConfirmationComponent orderConfirmationComponent = this.module;
        return new OrderConfirmationFragmentInjectorFactory(orderConfirmationComponent.app, orderConfirmationComponent.self);
    }
}
