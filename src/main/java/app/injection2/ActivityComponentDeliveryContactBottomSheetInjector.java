/*
 * Injects a DeliveryContactBottomSheet by setting its viewModelFactory. inject hands the sheet to
 * a private helper and ignores the instance the helper returns.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.account2.DeliveryContactBottomSheet;

public final class ActivityComponentDeliveryContactBottomSheetInjector implements AndroidInjector<DeliveryContactBottomSheet> {
  public final AppComponent appComponent;

  public ActivityComponentDeliveryContactBottomSheetInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(DeliveryContactBottomSheet arg0) {
    injectViewModelFactory(arg0);
  }

  private DeliveryContactBottomSheet injectViewModelFactory(DeliveryContactBottomSheet instance) {
    // The provider is queried on every injection; the value is not cached at construction.
    instance.viewModelFactory = appComponent.resourceProvider.get();
    return instance;
  }
}
