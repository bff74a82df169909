/*
 * Builds a new DeliveryAddressDetailsInjector on each create call, passing along both the app
 * component and the ActivityComponent kept from construction.
 */
package app.injection2;

import com.alvolio.delivery.DeliveryAddressDetailsFragment;
import dagger.android.AndroidInjector;

public final class DeliveryAddressDetailsFragmentSubcomponentFactory implements AndroidInjector.Factory<DeliveryAddressDetailsFragment> {
  public final AppComponent appComponent;
  public final ActivityComponent cartModule;

  public DeliveryAddressDetailsFragmentSubcomponentFactory(AppComponent appComponent, ActivityComponent cartModule) {
    this.appComponent = appComponent;
    this.cartModule = cartModule;
  }

  @Override // dagger.android.AndroidInjector.Factory
  public final AndroidInjector<DeliveryAddressDetailsFragment> create(DeliveryAddressDetailsFragment deliveryAddressDetailsFragment) {
    // A null fragment fails here with NullPointerException; the fragment is only checked and is
    // not handed to the injector.
    deliveryAddressDetailsFragment.getClass();
    return new DeliveryAddressDetailsInjector(this.appComponent, this.cartModule);
  }
}
