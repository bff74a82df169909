/*
 * Supplies a fresh OrderConfirmationMembersInjectorFactory on every get, passing the
 * order-confirmation component's app and self fields. Both fields are read anew each time get
 * runs, and nothing is cached.
 */
package app.injection2;

public final class ViewModelProviderFactory8 implements javax.inject.Provider<Object> {
    public final OrderConfirmationComponent module;

    public ViewModelProviderFactory8(OrderConfirmationComponent orderConfirmationComponent) {
        this.module = orderConfirmationComponent;
    }

    @Override
    public final Object get() {
        OrderConfirmationComponent orderConfirmationComponent = this.module;
        return new OrderConfirmationMembersInjectorFactory(orderConfirmationComponent.app, orderConfirmationComponent.self);
    }
}
