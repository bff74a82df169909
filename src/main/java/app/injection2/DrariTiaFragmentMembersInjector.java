/*
 * Injects a DrariTiaFragment with three fields, in order: androidInjector from the main activity
 * subcomponent, viewModelFactory from resourceProvider, and a BiometricPromptManager. The app
 * component and the main activity subcomponent are both kept for this.
 */
package app.injection2;

import app.account.BiometricPromptManager;
import dagger.android.AndroidInjector;
import draritia.DrariTiaFragment;

public final class DrariTiaFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent module;

    public DrariTiaFragmentMembersInjector(AppComponent appComponent, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponent;
        this.module = mainActivitySubcomponent;
    }

    @Override
    public final void inject(Object obj) {
        DrariTiaFragment drariTiaFragment = (DrariTiaFragment) obj;
        // Child fragments of DrariTiaFragment are injected through the main activity
        // subcomponent's injector.
        drariTiaFragment.androidInjector = this.module.activityInjector();
        drariTiaFragment.viewModelFactory = this.appComponent.resourceProvider.get();
        // Each inject call builds a new BiometricPromptManager around the value
        // sharedPrefsProvider returns at that moment. Two injected fragments therefore never share
        // one manager.
        drariTiaFragment.biometricPromptManager = new BiometricPromptManager(this.appComponent.sharedPrefsProvider.get());
    }
}
