/*
 * Creates ButtonViewModel injectors for the payment scope; the PaymentComponent argument is not
 * stored.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import draritia.ButtonViewModel;

public final class PaymentButtonViewModelInjectorFactory
    implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public PaymentButtonViewModelInjectorFactory(AppComponent appComponentParam, PaymentComponent self) {
    this.appComponent = appComponentParam;
  }

  @Override
  public AndroidInjector create(Object key) {
    // A key of another type throws ClassCastException. A null key throws NullPointerException at
    // getClass().
    ButtonViewModel result = (ButtonViewModel) key;
    result.getClass();
    return new PaymentButtonViewModelInjector(appComponent);
  }
}
