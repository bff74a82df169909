/*
 * Confirms the argument is a non-null SwitchCountryFragment and returns a new
 * SwitchCountryFragmentInjector holding the application component.
 */
package app.injection2;

import com.alvolio.settings.SwitchCountryFragment;
import dagger.android.AndroidInjector;

public final class SwitchCountryFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public SwitchCountryFragmentSubcomponentFactory(
      AppComponent appComponent,
      MainNavigationSubcomponent mainNavigationSubcomponent) {
    this.appComponent = appComponent;
  }

  /**
   * Other types fail the cast with ClassCastException before the injector is built.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((SwitchCountryFragment) instance).getClass();
    return new SwitchCountryFragmentInjector(appComponent);
  }
}
