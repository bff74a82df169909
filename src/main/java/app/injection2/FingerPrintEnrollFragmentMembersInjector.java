/*
 * Fills three members of a FingerPrintEnrollFragment. It sets an androidInjector created by the
 * MainNavigationSubcomponent, a viewModelFactory from the app component's resourceProvider, and an
 * enrollHelper built over the value from the shared-preferences provider.
 */
package app.injection2;

import app.account.BiometricPromptManager;
import com.alvolio.account.FingerPrintEnrollFragment;
import dagger.android.AndroidInjector;

public final class FingerPrintEnrollFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainNavigationSubcomponent module;

    public FingerPrintEnrollFragmentMembersInjector(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
        this.module = mainNavigationSubcomponent;
    }

    @Override
    public final void inject(Object obj) {
        FingerPrintEnrollFragment fragment = (FingerPrintEnrollFragment) obj;
        // For a null fragment, NullPointerException is thrown at this field store, after
        // createInjector has already run.
        fragment.androidInjector = this.module.createInjector();
        fragment.viewModelFactory = this.appComponent.resourceProvider.get();
        // A new BiometricPromptManager is constructed on every injection; only its preferences
        // argument comes from the app component.
        fragment.enrollHelper = new BiometricPromptManager(this.appComponent.sharedPrefsProvider.get());
    }
}
