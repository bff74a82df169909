/*
 * Turns an AboutFragment into an AboutFragmentInjector that carries the application component;
 * create() checks the argument before it builds the injector.
 */
package app.injection2;

import com.alvolio.about.AboutFragment;
import dagger.android.AndroidInjector;

public final class AboutFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public AboutFragmentSubcomponentFactory(
      AppComponent appComponent,
      MainNavigationSubcomponent mainNavigationSubcomponent) {
    this.appComponent = appComponent;
  }

  /**
   * The cast throws ClassCastException for anything other than an AboutFragment, before any
   * injector is built.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((AboutFragment) instance).getClass();
    // Each create() call builds a separate injector.
    return new AboutFragmentInjector(appComponent);
  }
}
