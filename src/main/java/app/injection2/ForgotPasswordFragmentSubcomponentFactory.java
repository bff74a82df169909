/*
 * Creates the ForgotPasswordFragmentSubcomponent that injects a ForgotPasswordFragment, built from
 * the app component only.
 */
package app.injection2;

import com.alvolio.account.ForgotPasswordFragment;
import dagger.android.AndroidInjector;

public final class ForgotPasswordFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ForgotPasswordFragmentSubcomponentFactory(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * Validates the argument first. A non-ForgotPasswordFragment throws ClassCastException and
     * null throws NullPointerException, so no injector is returned in those cases.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ForgotPasswordFragment) obj).getClass();
        return new ForgotPasswordFragmentSubcomponent(this.appComponent);
    }
}
