/*
 * Injects a LoginFragment with a viewModelFactory from the app component's resourceProvider and a
 * newly built BiometricPromptManager over the shared-preferences provider's value.
 */
package app.injection2;

import app.account.BiometricPromptManager;
import com.alvolio.login.LoginFragment;
import dagger.android.AndroidInjector;

public final class LoginFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public LoginFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        LoginFragment fragment = (LoginFragment) obj;
        fragment.viewModelFactory = this.appComponent.resourceProvider.get();
        // A new manager is created on each inject call. Only the preferences object passed to it
        // comes from the graph, so two fragments never share one manager.
        fragment.biometricPromptManager = new BiometricPromptManager(this.appComponent.sharedPrefsProvider.get());
    }
}
