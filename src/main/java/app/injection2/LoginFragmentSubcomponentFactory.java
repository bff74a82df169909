/*
 * Creates the injector for a LoginFragment, returning a LoginFragmentInjector built from the app
 * component.
 */
package app.injection2;

import com.alvolio.login.LoginFragment;
import dagger.android.AndroidInjector;

public final class LoginFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public LoginFragmentSubcomponentFactory(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * The argument is only checked: a wrong type throws ClassCastException and null throws
     * NullPointerException. The fragment is not passed to the returned injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((LoginFragment) obj).getClass();
        return new LoginFragmentInjector(this.appComponent);
    }
}
