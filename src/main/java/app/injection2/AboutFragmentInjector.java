/*
 * Injects an AboutFragment by setting its viewModelFactory from appComponent's resourceProvider,
 * which is read anew on every inject call.
 */
package app.injection2;

import com.alvolio.about.AboutFragment;
import dagger.android.AndroidInjector;

public final class AboutFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;
  public AboutFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * The cast throws ClassCastException for any instance that is not an AboutFragment.
   */
  @Override
  public final void inject(Object instance) {
    ((AboutFragment) instance).viewModelFactory = appComponent.resourceProvider.get();
  }
}
