/*
 * Checks that the argument is a non-null DeliveryAddressEntryFragment and returns a
 * DeliveryAddressEntryFragmentInjector built from the application component.
 */
package app.injection2;

import com.alvolio.delivery.DeliveryAddressEntryFragment;
import dagger.android.AndroidInjector;

public final class DeliveryAddressEntryFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public DeliveryAddressEntryFragmentSubcomponentFactory(
      AppComponent appComponent,
      OrderFlowSubcomponent orderFlowSubcomponent) {
    this.appComponent = appComponent;
  }

  /**
   * Other types fail the cast with ClassCastException; a new injector is returned on each call.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((DeliveryAddressEntryFragment) instance).getClass();
    return new DeliveryAddressEntryFragmentInjector(appComponent);
  }
}
