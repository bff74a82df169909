package app.injection2;

public final class OrderConfirmationInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final OrderConfirmationComponent source;

    public OrderConfirmationInjectorFactoryProvider(OrderConfirmationComponent source2) {
        this.source = source2;
    }

    @Override
    public Object get() {
        // Each call builds a new OrderConfirmationInjectorFactory from the source's app and self.
        // Nothing is cached.
        return new OrderConfirmationInjectorFactory(this.source.app, this.source.self);
    }
}
