package app.injection2;

import com.alvolio.login.LoginFragment;

import dagger.android.AndroidInjector;
import app.account.BiometricPromptManager;

public final class LoginFragmentInjector implements AndroidInjector<LoginFragment> {
    public final AppComponent appComponent;

    public LoginFragmentInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    /**
     * viewModelFactory comes from the shared provider. biometricPromptManager is a new BiometricPromptManager,
     * built around the shared-prefs instance on every injection.
     */
    @Override
    public void inject(LoginFragment instance) {
        instance.viewModelFactory = this.appComponent.resourceProvider.get();
        instance.biometricPromptManager = new BiometricPromptManager(this.appComponent.sharedPrefsProvider.get());
    }
}
