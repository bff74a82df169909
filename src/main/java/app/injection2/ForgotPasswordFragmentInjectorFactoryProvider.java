/*
 * Each get() makes a new ForgotPasswordFragmentInjectorFactory from the
 * OrderConfirmationComponent's fields. The AppComponent argument comes from its field named app,
 * and the second argument from self.
 */
package app.injection2;

public final class ForgotPasswordFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final OrderConfirmationComponent component;

    public ForgotPasswordFragmentInjectorFactoryProvider(OrderConfirmationComponent orderConfirmationComponent) {
        this.component = orderConfirmationComponent;
    }

    @Override
    public final Object get() {
        return new ForgotPasswordFragmentInjectorFactory(this.component.app, this.component.self);
    }
}
