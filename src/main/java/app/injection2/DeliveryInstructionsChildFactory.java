/*
 * Factory that, given a DeliveryInstructionsFragment, returns a new MenuItemInjector built from
 * the stored appComponent on each create call.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.delivery2.DeliveryInstructionsFragment;

public final class DeliveryInstructionsChildFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;
  public DeliveryInstructionsChildFactory(AppComponent appComponentParam, PaymentComponent paymentComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * The cast and the getClass() call throw for a null argument or one that is not a
   * DeliveryInstructionsFragment.
   */
  @Override
  public final AndroidInjector create(Object deliveryInstructionsFragment) {
    ((DeliveryInstructionsFragment) deliveryInstructionsFragment).getClass();
    return new MenuItemInjector(appComponent);
  }
}
