package app.injection2;

import providers.InstanceProvider;

/**
 * Returns a new CartInjectorFactory on every get(), tied to this payment component.
 */
public final class CartInjectorFactoryProvider implements InstanceProvider<Object> {
    public final PaymentComponent paymentComponent;

    public CartInjectorFactoryProvider(PaymentComponent paymentComponent) {
        this.paymentComponent = paymentComponent;
    }

    @Override
    public final Object get() {
        return new CartInjectorFactory(this.paymentComponent.appComponent, this.paymentComponent.self);
    }
}
