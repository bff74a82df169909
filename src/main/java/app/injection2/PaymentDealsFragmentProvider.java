/*
 * Provider that returns a new DealsFragmentSubcomponentBuilderB on every get(), built from the
 * PaymentComponent's appComponent and self reference.
 */
package app.injection2;

import javax.inject.Provider;

public final class PaymentDealsFragmentProvider implements Provider<Object> {
  public final PaymentComponent paymentComponent;
  public PaymentDealsFragmentProvider(PaymentComponent paymentComponentParam) {
    this.paymentComponent = paymentComponentParam;
  }

  @Override
  public final Object get() {
    return new DealsFragmentSubcomponentBuilderB(paymentComponent.appComponent, paymentComponent.self);
  }
}
