/*
 * Returns a new PaymentActivityInjectorFactory on each get(), built from the appComponent field of
 * the stored AppComponent rather than the stored reference itself.
 */
package app.injection2;

public final class PaymentActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public PaymentActivityInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new PaymentActivityInjectorFactory(this.component.appComponent);
    }
}
