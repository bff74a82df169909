/*
 * Creates a new ForgotPasswordFragmentSubcomponentFactory on every get(), wiring it to the main
 * navigation subcomponent's app graph and, through selfRef, to that subcomponent itself.
 */
package app.injection2;

import javax.inject.Provider;

public final class ForgotPasswordFactoryProvider implements Provider<Object> {
    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public ForgotPasswordFactoryProvider(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    @Override
    public final Object get() {
        return new ForgotPasswordFragmentSubcomponentFactory(this.mainNavigationSubcomponent.appComponent, this.mainNavigationSubcomponent.selfRef);
    }
}
