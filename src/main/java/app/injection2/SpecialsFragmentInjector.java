package app.injection2;

import app.account.BiometricPromptManager;
import dagger.android.AndroidInjector;
import draritia.DrariTiaFragment;

public final class SpecialsFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public final MainNavigationSubcomponent mainNavigationSubcomponent;

  public SpecialsFragmentInjector(
      AppComponent appComponent,
      MainNavigationSubcomponent mainNavigationSubcomponent) {
    this.appComponent = appComponent;
    this.mainNavigationSubcomponent = mainNavigationSubcomponent;
  }

  @Override
  public final void inject(Object instance) {
    DrariTiaFragment fragment = (DrariTiaFragment) instance;
    // Unlike HomeViewInjector, this fills the same DrariTiaFragment field from the main
    // navigation subcomponent.
    fragment.androidInjector = mainNavigationSubcomponent.androidInjector();
    fragment.viewModelFactory = appComponent.resourceProvider.get();
    // A new BiometricPromptManager is built for every injection rather than shared.
    fragment.biometricPromptManager = new BiometricPromptManager(appComponent.sharedPrefsProvider.get());
  }
}
