/*
 * Assigns a SwitchCountryFragment's factory field from the application component's
 * resourceProvider.
 */
package app.injection2;

import com.alvolio.settings.SwitchCountryFragment;
import dagger.android.AndroidInjector;

public final class SwitchCountryFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public SwitchCountryFragmentInjector(
      AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * The target field here is named factory, not viewModelFactory; a wrong type throws
   * ClassCastException and null throws NullPointerException.
   */
  @Override
  public final void inject(Object instance) {
    ((SwitchCountryFragment) instance).factory = appComponent.resourceProvider.get();
  }
}
