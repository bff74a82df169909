/*
 * Supplies a new OrderHistoryActivityInjectorFactory on every get call, built from the payment
 * component's appComponent and self fields as they stand when get runs.
 */
package app.injection2;

public final class DatabaseProviderFactory2 implements javax.inject.Provider<Object> {
    public final PaymentComponent module;

    public DatabaseProviderFactory2(PaymentComponent paymentComponent) {
        this.module = paymentComponent;
    }

    @Override
    public final Object get() {
        PaymentComponent paymentComponent = this.module;
        return new OrderHistoryActivityInjectorFactory(paymentComponent.appComponent, paymentComponent.self);
    }
}
