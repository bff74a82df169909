/*
 * Returns a freshly built DateTimePickerSubcomponentFactory on each get() call, using the stored
 * OrderFlowSubcomponent's appComponent and selfRef fields.
 */
package app.injection2;

public final class DateTimePickerFactoryProvider implements javax.inject.Provider<Object> {
  public final OrderFlowSubcomponent orderFlowSubcomponent;

  public DateTimePickerFactoryProvider(
      OrderFlowSubcomponent orderFlowSubcomponent) {
    this.orderFlowSubcomponent = orderFlowSubcomponent;
  }

  @Override
  public final Object get() {
    return new DateTimePickerSubcomponentFactory(orderFlowSubcomponent.appComponent, orderFlowSubcomponent.selfRef);
  }
}
