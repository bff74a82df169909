/*
 * When inject() runs, fills a ServiceTypeBottomSheet's viewModelFactory from the application
 * component's resourceProvider, after confirming the instance is non-null.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import draritia.ServiceTypeBottomSheet;

public final class CheckoutFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public CheckoutFragmentInjector(
      AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final void inject(Object instance) {
    // Casting first makes a wrongly typed instance fail with ClassCastException before any field
    // is written.
    ServiceTypeBottomSheet fragment = (ServiceTypeBottomSheet) instance;
    appComponent.checkoutRepository();
    // null check
    fragment.getClass();
    // get() on the provider is called again on every injection.
    fragment.viewModelFactory = appComponent.resourceProvider.get();
  }
}
