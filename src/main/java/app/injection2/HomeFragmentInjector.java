package app.injection2;

import app.account.BiometricPromptManager;
import draritia.DrariTiaFragment;

import dagger.android.AndroidInjector;

public final class HomeFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final ActivitySubcomponent activitySubcomponent;

    public HomeFragmentInjector(AppComponent appComponent, ActivitySubcomponent activitySubcomponent) {
        this.appComponent = appComponent;
        this.activitySubcomponent = activitySubcomponent;
    }

    /**
     * childFragmentInjector is built from the activity subcomponent on each injection, so
     * fragments nested in DrariTiaFragment resolve through that activity's map. appRepository
     * is a new BiometricPromptManager each time.
     */
    @Override
    public final void inject(Object o) {
        DrariTiaFragment drariTiaFragment = (DrariTiaFragment) o;
        drariTiaFragment.androidInjector = this.activitySubcomponent.createActivityInjector();
        drariTiaFragment.viewModelFactory = this.appComponent.resourceProvider.get();
        drariTiaFragment.biometricPromptManager = new BiometricPromptManager(this.appComponent.sharedPrefsProvider.get());
    }
}
