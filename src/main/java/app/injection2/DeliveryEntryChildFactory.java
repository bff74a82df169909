/*
 * Factory that, for a DeliveryAddressEntryFragment, returns a new DeliveryAddressEntryInjector
 * built from the stored appComponent on each create call.
 */
package app.injection2;

import com.alvolio.delivery.DeliveryAddressEntryFragment;
import dagger.android.AndroidInjector;

public final class DeliveryEntryChildFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;
  public DeliveryEntryChildFactory(AppComponent appComponentParam, ActivityComponent activityComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * The cast and the getClass() call make a null or wrongly typed argument throw before the
   * injector is created.
   */
  @Override
  public final AndroidInjector create(Object deliveryAddressEntryFragment) {
    ((DeliveryAddressEntryFragment) deliveryAddressEntryFragment).getClass();
    return new DeliveryAddressEntryInjector(appComponent);
  }
}
