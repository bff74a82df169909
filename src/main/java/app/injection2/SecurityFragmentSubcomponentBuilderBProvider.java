/*
 * Each get() call builds a new SecurityFragmentSubcomponentBuilderB from the held order
 * confirmation component's app and self fields, which are read on every call.
 */
package app.injection2;

public final class SecurityFragmentSubcomponentBuilderBProvider implements javax.inject.Provider<Object> {
    public final OrderConfirmationComponent orderConfirmationComponent;

    public SecurityFragmentSubcomponentBuilderBProvider(OrderConfirmationComponent orderConfirmationComponent) {
        this.orderConfirmationComponent = orderConfirmationComponent;
    }

    @Override
    public final Object get() {
        return new SecurityFragmentSubcomponentBuilderB(this.orderConfirmationComponent.app, this.orderConfirmationComponent.self);
    }
}
