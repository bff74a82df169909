/*
 * Supplies a DeliveryAddressEntryFragment with its viewModelFactory and a newly built
 * AddressFormatter; both come from providers on the application component.
 */
package app.injection2;

import com.alvolio.delivery.DeliveryAddressEntryFragment;
import com.alvolio.util.AddressFormatter;
import dagger.android.AndroidInjector;

public final class DeliveryAddressEntryFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public DeliveryAddressEntryFragmentInjector(
      AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final void inject(Object instance) {
    DeliveryAddressEntryFragment fragment = (DeliveryAddressEntryFragment) instance;
    fragment.viewModelFactory = appComponent.resourceProvider.get();
    // A new AddressFormatter is built on every injection around the object from
    // resourceUtilProvider, so no two injections share a formatter instance.
    fragment.addressUtil = new AddressFormatter(appComponent.resourceUtilProvider.get());
  }
}
