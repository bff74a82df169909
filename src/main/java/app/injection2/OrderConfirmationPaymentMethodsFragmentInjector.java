/*
 * Injects a PaymentMethodsFragment with viewModelFactory and then resourceUtil, each read from its
 * own app component provider at injection time.
 */
package app.injection2;

import app.creditcard.PaymentMethodsFragment;
import dagger.android.AndroidInjector;

public final class OrderConfirmationPaymentMethodsFragmentInjector implements AndroidInjector<PaymentMethodsFragment> {
  public final AppComponent appComponent;

  public OrderConfirmationPaymentMethodsFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(PaymentMethodsFragment arg0) {
    injectPaymentMethodsAdapter(arg0);
  }

  private PaymentMethodsFragment injectPaymentMethodsAdapter(PaymentMethodsFragment instance) {
    // Both fields are overwritten on every inject call, whatever values they held before.
    instance.viewModelFactory = appComponent.resourceProvider.get();
    instance.resourceUtil = appComponent.resourceUtilProvider.get();
    return instance;
  }
}
