/*
 * For a non-null ForgotPasswordFragment, create() returns a new
 * ForgotPasswordFragmentMembersInjector holding the AppComponent. A wrong type throws at the cast,
 * and null throws at getClass().
 */
package app.injection2;

import com.alvolio.account.ForgotPasswordFragment;

import dagger.android.AndroidInjector;

public final class ForgotPasswordFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public ForgotPasswordFragmentInjectorFactory(AppComponent appComponent, OrderConfirmationComponent subcomponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((ForgotPasswordFragment) obj).getClass();
        return new ForgotPasswordFragmentMembersInjector(component);
    }
}
