package app.injection2;

import providers.InstanceProvider;

/**
 * Builds a new PaymentFragmentInjectorFactory on every get(), tied to this payment component.
 */
public final class PaymentFragmentInjectorFactoryProvider implements InstanceProvider<Object> {
    public final PaymentComponent paymentComponent;

    public PaymentFragmentInjectorFactoryProvider(PaymentComponent paymentComponent) {
        this.paymentComponent = paymentComponent;
    }

    @Override
    public final Object get() {
        return new PaymentFragmentInjectorFactory(this.paymentComponent.appComponent, this.paymentComponent.self);
    }
}
