package app.injection2;

/**
 * Each get() builds a new AlleVexFragmentSubcomponentFactory from the order confirmation
 * component's app and self fields.
 */
public final class AlleVexFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final OrderConfirmationComponent orderConfirmationComponent;

    public AlleVexFragmentSubcomponentFactoryProvider(OrderConfirmationComponent orderConfirmationComponent) {
        this.orderConfirmationComponent = orderConfirmationComponent;
    }

    @Override
    public final Object get() {
        return new AlleVexFragmentSubcomponentFactory(this.orderConfirmationComponent.app, this.orderConfirmationComponent.self);
    }
}
