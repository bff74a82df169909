/*
 * Injects a LogoutService by setting its mAccountUtil field from the application component's
 * appHandler provider.
 */
package app.injection2;

import com.alvolio.service.LogoutService;
import dagger.android.AndroidInjector;

public final class LogoutServiceInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public LogoutServiceInjector(
      AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * A non-LogoutService instance throws ClassCastException, and null throws NullPointerException
   * at the field write.
   */
  @Override
  public final void inject(Object instance) {
    ((LogoutService) instance).mAccountUtil = appComponent.appHandler.get();
  }
}
