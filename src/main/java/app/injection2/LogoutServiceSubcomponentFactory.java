/*
 * Checks a LogoutService argument and returns a new LogoutServiceInjector; unlike the fragment
 * factories here, its constructor takes only the application component.
 */
package app.injection2;

import com.alvolio.service.LogoutService;
import dagger.android.AndroidInjector;

public final class LogoutServiceSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public LogoutServiceSubcomponentFactory(
      AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Other instance types fail the cast with ClassCastException.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((LogoutService) instance).getClass();
    return new LogoutServiceInjector(appComponent);
  }
}
