/*
 * Returns a new CheckoutFragmentInjector, bound to the stored app component, for each
 * ServiceTypeBottomSheet passed to create.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import draritia.ServiceTypeBottomSheet;

public final class ServiceTypeBottomSheetSubcomponentFactory implements AndroidInjector.Factory<ServiceTypeBottomSheet> {
  public final AppComponent appComponent;

  public ServiceTypeBottomSheetSubcomponentFactory(AppComponent appComponent, PaymentComponent networkModule) {
    this.appComponent = appComponent;
  }

  @Override // dagger.android.AndroidInjector.Factory
  public final AndroidInjector<ServiceTypeBottomSheet> create(ServiceTypeBottomSheet serviceTypeBottomSheet) {
    // Fails with NullPointerException on a null sheet before the injector is built.
    serviceTypeBottomSheet.getClass();
    return new CheckoutFragmentInjector(this.appComponent);
  }
}
