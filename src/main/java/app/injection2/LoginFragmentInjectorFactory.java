/*
 * Checks for a non-null LoginFragment and returns a new LoginFragmentMembersInjector built from
 * the AppComponent. A wrong type throws ClassCastException, and null throws NullPointerException.
 */
package app.injection2;

import com.alvolio.login.LoginFragment;

import dagger.android.AndroidInjector;

public final class LoginFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public LoginFragmentInjectorFactory(AppComponent appComponent, OrderConfirmationComponent subcomponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((LoginFragment) obj).getClass();
        return new LoginFragmentMembersInjector(component);
    }
}
