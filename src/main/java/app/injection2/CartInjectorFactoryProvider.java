/*
 * Each get() returns a new CartInjectorFactory made from the payment component's appComponent and
 * self fields captured in the constructor.
 */
package app.injection2;

import javax.inject.Provider;

public final class CartInjectorFactoryProvider implements Provider<Object> {
    public final PaymentComponent paymentComponent;

    public CartInjectorFactoryProvider(PaymentComponent paymentComponent) {
        this.paymentComponent = paymentComponent;
    }

    @Override
    public final Object get() {
        return new CartInjectorFactory(this.paymentComponent.appComponent, this.paymentComponent.self);
    }
}
