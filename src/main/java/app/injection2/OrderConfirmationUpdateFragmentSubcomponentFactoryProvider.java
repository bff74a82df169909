/*
 * Each get() call constructs a new OrderConfirmationUpdateFragmentSubcomponentFactory from the
 * appComponent and selfRef fields of the OrderConfirmationComponent supplied at construction. It
 * returns the factory as Object, so callers must cast.
 */
package app.injection2;

public final class OrderConfirmationUpdateFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final OrderConfirmationComponent orderConfirmationComponent;

  public OrderConfirmationUpdateFragmentSubcomponentFactoryProvider(
      OrderConfirmationComponent orderConfirmationComponent) {
    this.orderConfirmationComponent = orderConfirmationComponent;
  }

  @Override
  public final Object get() {
    return new OrderConfirmationUpdateFragmentSubcomponentFactory(orderConfirmationComponent.appComponent, orderConfirmationComponent.selfRef);
  }
}
