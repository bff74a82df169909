/*
 * Supplies a new ConfirmOrderSubcomponent on every get() call. It builds that subcomponent from
 * the appComponent and selfRef fields of the OrderConfirmationComponent given at construction, and
 * caches nothing.
 */
package app.injection2;

public final class ConfirmOrderFactoryProvider implements javax.inject.Provider<Object> {
  public final OrderConfirmationComponent orderConfirmationComponent;

  public ConfirmOrderFactoryProvider(
      OrderConfirmationComponent orderConfirmationComponent) {
    this.orderConfirmationComponent = orderConfirmationComponent;
  }

  @Override
  public final Object get() {
    return new ConfirmOrderSubcomponent(orderConfirmationComponent.appComponent, orderConfirmationComponent.selfRef);
  }
}
