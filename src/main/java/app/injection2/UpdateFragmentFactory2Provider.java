package app.injection2;

public final class UpdateFragmentFactory2Provider implements javax.inject.Provider<Object> {
  public final OrderConfirmationComponent orderConfirmationComponent;

  public UpdateFragmentFactory2Provider(
      OrderConfirmationComponent orderConfirmationComponent) {
    this.orderConfirmationComponent = orderConfirmationComponent;
  }

  @Override
  public final Object get() {
    // Each get() builds a new factory, bound to this order confirmation component via selfRef.
    return new UpdateFragmentSubcomponentFactory2(orderConfirmationComponent.appComponent, orderConfirmationComponent.selfRef);
  }
}
