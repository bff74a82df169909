/*
 * Creates injectors for PaymentMethodsFragment in the payment scope. It returns a
 * PaymentMethodsFragmentMembersInjector that receives only the app component.
 */
package app.injection2;

import app.creditcard.PaymentMethodsFragment;
import dagger.android.AndroidInjector;

public final class PaymentMethodsFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public PaymentMethodsFragmentInjectorFactory(AppComponent appComponent, PaymentComponent self) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(Object key) {
    // A key of another type throws ClassCastException. A null key throws NullPointerException at
    // getClass().
    PaymentMethodsFragment result = (PaymentMethodsFragment) key;
    result.getClass();
    return new PaymentMethodsFragmentMembersInjector(appComponent);
  }
}
