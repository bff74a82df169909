/*
 * Hands out a new OrderFlowFactorySubcomponent on each get() call, built from the stored
 * OrderFlowSubcomponent's appComponent and selfRef; because get() returns Object, callers must
 * cast.
 */
package app.injection2;

public final class OrderFlowFactoryProvider implements javax.inject.Provider<Object> {
  public final OrderFlowSubcomponent orderFlowSubcomponent;

  public OrderFlowFactoryProvider(
      OrderFlowSubcomponent orderFlowSubcomponent) {
    this.orderFlowSubcomponent = orderFlowSubcomponent;
  }

  @Override
  public final Object get() {
    return new OrderFlowFactorySubcomponent(orderFlowSubcomponent.appComponent, orderFlowSubcomponent.selfRef);
  }
}
