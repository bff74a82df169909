/*
 * Injects a DeliveryContactBottomSheet with a viewModelFactory from resourceProvider. It uses the
 * same field and source as ActivityComponentDeliveryContactBottomSheetInjector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.account2.DeliveryContactBottomSheet;

public final class DeliveryContactBottomSheetInjector implements AndroidInjector<DeliveryContactBottomSheet> {
  public final AppComponent appComponent;

  public DeliveryContactBottomSheetInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(DeliveryContactBottomSheet arg0) {
    injectViewModelFactory(arg0);
  }

  private DeliveryContactBottomSheet injectViewModelFactory(DeliveryContactBottomSheet instance) {
    // The provider is read on every injection; this injector caches nothing.
    instance.viewModelFactory = appComponent.resourceProvider.get();
    return instance;
  }
}
