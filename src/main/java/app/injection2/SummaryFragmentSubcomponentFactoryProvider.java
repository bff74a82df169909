/*
 * Each get() call builds a new SummaryFragmentSubcomponentFactory from the held order confirmation
 * component's app and self fields, which are read on every call.
 */
package app.injection2;

public final class SummaryFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final OrderConfirmationComponent orderConfirmationComponent;

    public SummaryFragmentSubcomponentFactoryProvider(OrderConfirmationComponent orderConfirmationComponent) {
        this.orderConfirmationComponent = orderConfirmationComponent;
    }

    @Override
    public final Object get() {
        return new SummaryFragmentSubcomponentFactory(this.orderConfirmationComponent.app, this.orderConfirmationComponent.self);
    }
}
