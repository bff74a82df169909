package app.injection2;

public final class ViewModelProviderFactory implements javax.inject.Provider<Object> {
    public final OrderConfirmationComponent module;

    public ViewModelProviderFactory(OrderConfirmationComponent orderConfirmationComponent) {
        this.module = orderConfirmationComponent;
    }

    /**
     * Each call builds a new factory from the confirmation component's app and self fields.
     */
    @Override
    public final Object get() {
        OrderConfirmationComponent orderConfirmationComponent = this.module;
        return new GaldeRaFragmentSubcomponentFactory(orderConfirmationComponent.app, orderConfirmationComponent.self);
    }
}
