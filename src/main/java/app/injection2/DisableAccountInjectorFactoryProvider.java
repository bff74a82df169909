/*
 * Each get() call returns a new DisableAccountInjectorFactory built from the held
 * OrderConfirmationComponent's app and self fields, which are read at call time.
 */
package app.injection2;

public final class DisableAccountInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final OrderConfirmationComponent component;

  public DisableAccountInjectorFactoryProvider(OrderConfirmationComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    OrderConfirmationComponent component = this.component;return new DisableAccountInjectorFactory(component.app, component.self);  }
}
