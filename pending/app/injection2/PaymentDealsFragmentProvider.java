package app.injection2;

import providers.InstanceProvider;

public final class PaymentDealsFragmentProvider implements InstanceProvider<Object> {
  public final PaymentComponent paymentComponent;
  public PaymentDealsFragmentProvider(PaymentComponent paymentComponentParam) {
    this.paymentComponent = paymentComponentParam;
  }

  @Override
  public final Object get() {
    // Every call returns a new builder tied to this payment component's app component and self
    // reference.
    return new DealsFragmentSubcomponentBuilder(paymentComponent.appComponent, paymentComponent.self);
  }
}
