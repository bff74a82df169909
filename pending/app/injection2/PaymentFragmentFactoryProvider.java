package app.injection2;

public final class PaymentFragmentFactoryProvider implements javax.inject.Provider<Object> {
  public final PaymentComponent paymentComponent;

  public PaymentFragmentFactoryProvider(
      PaymentComponent paymentComponent) {
    this.paymentComponent = paymentComponent;
  }

  @Override
  public final Object get() {
    // Returns a new factory each call, bound to this payment component's selfRef.
    return new PaymentFragmentSubcomponentFactory(paymentComponent.appComponent, paymentComponent.selfRef);
  }
}
