package app.injection2;

public final class CreateAccountFactoryProvider implements javax.inject.Provider<Object> {
  public final OrderConfirmationComponent orderConfirmationComponent;

  public CreateAccountFactoryProvider(
      OrderConfirmationComponent orderConfirmationComponent) {
    this.orderConfirmationComponent = orderConfirmationComponent;
  }

  @Override
  public final Object get() {
    // Returns a new factory per call. It is given this component's selfRef, though that factory
    // keeps only appComponent.
    return new CreateAccountFragmentSubcomponentFactory(orderConfirmationComponent.appComponent, orderConfirmationComponent.selfRef);
  }
}
