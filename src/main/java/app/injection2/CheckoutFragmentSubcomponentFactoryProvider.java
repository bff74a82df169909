/*
 * Each get() call returns a new CheckoutFragmentSubcomponentFactory built from the held
 * ActivityComponent's appComponent and self fields, which are read at call time.
 */
package app.injection2;

public final class CheckoutFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final ActivityComponent component;

  public CheckoutFragmentSubcomponentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    ActivityComponent component = this.component;return new CheckoutFragmentSubcomponentFactory(component.appComponent, component.self);  }
}
