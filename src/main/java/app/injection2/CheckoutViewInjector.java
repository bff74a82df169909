/*
 * Sets a ServiceTypeBottomSheet's viewModelFactory from the application component's
 * resourceProvider; CheckoutViewSubcomponentFactory creates instances of this injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import draritia.ServiceTypeBottomSheet;

public final class CheckoutViewInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public CheckoutViewInjector(
      AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final void inject(Object instance) {
    // The cast comes first, so a mismatched instance throws ClassCastException before the
    // component is used.
    ServiceTypeBottomSheet fragment = (ServiceTypeBottomSheet) instance;
    appComponent.checkoutRepository();
    // null check
    fragment.getClass();
    // The provider is queried afresh each time inject() runs.
    fragment.viewModelFactory = appComponent.resourceProvider.get();
  }
}
