/*
 * Each get() call builds a new CheckoutInjectorFactory from the source component's appComponent
 * and self fields; nothing is cached between calls.
 */
package app.injection2;

public final class CheckoutInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final ActivityComponent source;

    public CheckoutInjectorFactoryProvider(ActivityComponent source2) {
        this.source = source2;
    }

    @Override
    public Object get() {
        return new CheckoutInjectorFactory(this.source.appComponent, this.source.self);
    }
}
