/*
 * Produces a CheckoutViewInjector for a ServiceTypeBottomSheet and passes it the application
 * component; that injector later sets the sheet's view-model factory.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import draritia.ServiceTypeBottomSheet;

public final class CheckoutViewSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public CheckoutViewSubcomponentFactory(
      AppComponent appComponent,
      ActivitySubcomponent activitySubcomponent) {
    this.appComponent = appComponent;
  }

  /**
   * Anything that is not a ServiceTypeBottomSheet fails the cast with ClassCastException before an
   * injector is created.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((ServiceTypeBottomSheet) instance).getClass();
    return new CheckoutViewInjector(appComponent);
  }
}
