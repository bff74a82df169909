/*
 * Each get() call returns a new PaymentInjectorFactory made from the PaymentComponent's
 * appComponent and self fields; nothing is cached between calls.
 */
package app.injection2;

public final class PaymentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final PaymentComponent source;

    public PaymentInjectorFactoryProvider(PaymentComponent source2) {
        this.source = source2;
    }

    @Override
    public Object get() {
        return new PaymentInjectorFactory(this.source.appComponent, this.source.self);
    }
}
