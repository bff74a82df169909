/*
 * Each get() call builds a new FavoriteItemsFragmentSubcomponentFactory from the order
 * confirmation component's app and self fields, which are read on every call.
 */
package app.injection2;

public final class FavoriteItemsFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final OrderConfirmationComponent orderConfirmationComponent;

    public FavoriteItemsFragmentSubcomponentFactoryProvider(OrderConfirmationComponent orderConfirmationComponent) {
        this.orderConfirmationComponent = orderConfirmationComponent;
    }

    @Override
    public final Object get() {
        return new FavoriteItemsFragmentSubcomponentFactory(this.orderConfirmationComponent.app, this.orderConfirmationComponent.self);
    }
}
