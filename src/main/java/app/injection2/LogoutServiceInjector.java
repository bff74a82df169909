package app.injection2;

import com.alvolio.service.LogoutService;
import com.alvolio.util.AccountManager;
import dagger.android.AndroidInjector;

public final class LogoutServiceInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public LogoutServiceInjector(
      AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * The value from appHandler is cast to AccountManager, so any other type throws
   * ClassCastException at injection.
   */
  @Override
  public final void inject(Object instance) {
    ((LogoutService) instance).mAccountUtil = (AccountManager) appComponent.appHandler.get();
  }
}
