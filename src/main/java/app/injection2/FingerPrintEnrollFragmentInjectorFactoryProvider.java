/*
 * Each get() call returns a new FingerPrintEnrollFragmentInjectorFactory built from the held
 * OrderConfirmationComponent's app and self fields, which are read when get() runs.
 */
package app.injection2;

public final class FingerPrintEnrollFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final OrderConfirmationComponent component;

  public FingerPrintEnrollFragmentInjectorFactoryProvider(OrderConfirmationComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    OrderConfirmationComponent component = this.component;return new FingerPrintEnrollFragmentInjectorFactory(component.app, component.self);  }
}
