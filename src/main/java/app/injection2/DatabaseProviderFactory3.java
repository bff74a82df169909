package app.injection2;

public final class DatabaseProviderFactory3 implements javax.inject.Provider<Object> {
    public final PaymentComponent module;

    public DatabaseProviderFactory3(PaymentComponent paymentComponent) {
        this.module = paymentComponent;
    }

    /**
     * Builds a new factory per call from this payment component's fields.
     */
    @Override
    public final Object get() {
        PaymentComponent paymentComponent = this.module;
        return new ChallengesGuestFragmentInjectorFactory2(paymentComponent.appComponent, paymentComponent.self);
    }
}
