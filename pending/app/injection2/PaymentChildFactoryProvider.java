/*
 * Creates a new PaymentChildFactory on each get() call, passing the held PaymentComponent's
 * appComponent and self fields as they are at that moment.
 */
package app.injection2;

public final class PaymentChildFactoryProvider implements javax.inject.Provider<Object> {
    public final PaymentComponent component;

    public PaymentChildFactoryProvider(PaymentComponent paymentComponent) {
        this.component = paymentComponent;
    }

    @Override
    public final Object get() {
        return new PaymentChildFactory(this.component.appComponent, this.component.self);
    }
}
