package app.injection2;

import dagger.android.AndroidInjector;

public final class ViewModelProviderFactory implements javax.inject.Provider<Object> {
    public final OrderConfirmationComponent module;

    public ViewModelProviderFactory(OrderConfirmationComponent orderConfirmationComponent) {
        this.module = orderConfirmationComponent;
    }

    /**
     * Each call builds a new factory for the order tracker the confirmation screen shows.
     */
    @Override
    public final Object get() {
        OrderConfirmationComponent orderConfirmationComponent = this.module;
        return (AndroidInjector.Factory<Object>) instance -> new OrderTrackerFragmentInjector(orderConfirmationComponent.app);
    }
}
