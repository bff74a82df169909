/*
 * Supplies a new PaymentChallengesGuestFragmentInjectorFactory on each get(), from the payment
 * component given at construction.
 */
package app.injection2;

public final class PaymentChallengesGuestFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final PaymentComponent module;

    public PaymentChallengesGuestFragmentInjectorFactoryProvider(PaymentComponent paymentComponent) {
        this.module = paymentComponent;
    }

    /**
     * Builds a new factory per call from this payment component's fields.
     */
    @Override
    public final Object get() {
        // The component's appComponent and self are read at call time; this provider caches
        // nothing.
        PaymentComponent paymentComponent = this.module;
        return new PaymentChallengesGuestFragmentInjectorFactory(paymentComponent.appComponent, paymentComponent.self);
    }
}
