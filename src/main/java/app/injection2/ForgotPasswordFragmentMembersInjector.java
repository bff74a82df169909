/*
 * Sets only viewModelFactory on a ForgotPasswordFragment, asking resourceProvider again on each
 * inject() call. An argument of any other type throws ClassCastException before the assignment.
 */
package app.injection2;

import com.alvolio.account.ForgotPasswordFragment;

import dagger.android.AndroidInjector;

public final class ForgotPasswordFragmentMembersInjector implements AndroidInjector {

    public final AppComponent component;

    public ForgotPasswordFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((ForgotPasswordFragment) obj).viewModelFactory = this.component.resourceProvider.get();
    }
}
