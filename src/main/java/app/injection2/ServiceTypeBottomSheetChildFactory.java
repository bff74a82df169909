/*
 * Factory that, for a ServiceTypeBottomSheet, returns a new ChallengesInjector built from the
 * stored appComponent on each create call.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import draritia.ServiceTypeBottomSheet;

public final class ServiceTypeBottomSheetChildFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;
  public ServiceTypeBottomSheetChildFactory(AppComponent appComponentParam, MainActivitySubcomponent viewModelModuleParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * The cast and the getClass() call make a null or wrongly typed argument throw before the
   * injector is built.
   */
  @Override
  public final AndroidInjector create(Object serviceTypeBottomSheet) {
    ((ServiceTypeBottomSheet) serviceTypeBottomSheet).getClass();
    return new ChallengesInjector(appComponent);
  }
}
