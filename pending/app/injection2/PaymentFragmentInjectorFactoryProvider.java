/*
 * Each get() returns a new PaymentFragmentInjectorFactory built from the payment component's
 * appComponent and self fields, captured in the constructor.
 */
package app.injection2;

import javax.inject.Provider;

public final class PaymentFragmentInjectorFactoryProvider implements Provider<Object> {
    public final PaymentComponent paymentComponent;

    public PaymentFragmentInjectorFactoryProvider(PaymentComponent paymentComponent) {
        this.paymentComponent = paymentComponent;
    }

    @Override
    public final Object get() {
        return new PaymentFragmentInjectorFactory(this.paymentComponent.appComponent, this.paymentComponent.self);
    }
}
