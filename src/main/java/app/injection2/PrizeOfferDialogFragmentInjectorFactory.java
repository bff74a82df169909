/*
 * Creates PrizeOfferDialogFragment injectors; the OrderConfirmationComponent argument is accepted
 * but not stored.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.galbemex.PrizeOfferDialogFragment;

public final class PrizeOfferDialogFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public PrizeOfferDialogFragmentInjectorFactory(AppComponent appComponent, OrderConfirmationComponent self) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(Object key) {
    // A key of another type throws ClassCastException. A null key throws NullPointerException at
    // getClass().
    PrizeOfferDialogFragment result = (PrizeOfferDialogFragment) key;
    result.getClass();
    return new PrizeOfferDialogFragmentInjector(appComponent);
  }
}
