/*
 * Builds a new PaymentFragmentSubcomponentFactory on each get() call from the held
 * PaymentComponent's appComponent and its self field, so no instance is shared between calls.
 */
package app.injection2;

import javax.inject.Provider;

public final class PaymentFragmentFactoryProvider implements Provider<Object> {
    public final PaymentComponent paymentComponent;

    public PaymentFragmentFactoryProvider(PaymentComponent paymentComponent) {
        this.paymentComponent = paymentComponent;
    }

    @Override
    public final Object get() {
        return new PaymentFragmentSubcomponentFactory(this.paymentComponent.appComponent, this.paymentComponent.self);
    }
}
