/*
 * Creates PaymentMethodsFragment injectors for the order confirmation scope. Only the app
 * component is kept; the OrderConfirmationComponent argument is dropped.
 */
package app.injection2;

import app.creditcard.PaymentMethodsFragment;
import dagger.android.AndroidInjector;

public final class OrderConfirmationPaymentMethodsFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public OrderConfirmationPaymentMethodsFragmentInjectorFactory(AppComponent appComponent, OrderConfirmationComponent self) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(Object key) {
    // A key of another type throws ClassCastException. A null key throws NullPointerException at
    // getClass().
    PaymentMethodsFragment result = (PaymentMethodsFragment) key;
    result.getClass();
    return new OrderConfirmationPaymentMethodsFragmentInjector(appComponent);
  }
}
