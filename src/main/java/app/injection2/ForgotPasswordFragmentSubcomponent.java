/*
 * Injects a ForgotPasswordFragment by assigning its viewModelFactory from the app component's
 * resourceProvider.
 */
package app.injection2;

import com.alvolio.account.ForgotPasswordFragment;
import dagger.android.AndroidInjector;

public final class ForgotPasswordFragmentSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    public ForgotPasswordFragmentSubcomponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * A wrong argument type throws ClassCastException, and null throws NullPointerException at the
     * field store.
     */
    @Override
    public final void inject(Object obj) {
        ((ForgotPasswordFragment) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
