/*
 * Injects a ButtonViewModel by setting its presenter from the static
 * AppComponent.provideHomeController, which is called with the held app component on every inject.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import draritia.ButtonViewModel;

public final class ActivitySubcomponentButtonViewModelInjector implements AndroidInjector<ButtonViewModel> {
  public final AppComponent appComponent;

  public ActivitySubcomponentButtonViewModelInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(ButtonViewModel arg0) {
    arg0.presenter = AppComponent.provideHomeController(appComponent);
  }
}
