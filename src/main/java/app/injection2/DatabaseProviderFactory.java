/*
 * Supplies a new PaymentGaldeRaFragmentInjectorFactory on each get, built from the payment
 * component's appComponent and self fields as read at call time.
 */
package app.injection2;

public final class DatabaseProviderFactory implements javax.inject.Provider<Object> {
    public final PaymentComponent module;

    public DatabaseProviderFactory(PaymentComponent paymentComponent) {
        this.module = paymentComponent;
    }

    @Override
    public final Object get() {
        PaymentComponent paymentComponent = this.module;
        return new PaymentGaldeRaFragmentInjectorFactory(paymentComponent.appComponent, paymentComponent.self);
    }
}
