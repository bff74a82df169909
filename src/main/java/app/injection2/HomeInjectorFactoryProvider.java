/*
 * Each get() call returns a new HomeInjectorFactory built from the held MainActivitySubcomponent's
 * appComponent and self fields.
 */
package app.injection2;

public final class HomeInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final MainActivitySubcomponent component;

  public HomeInjectorFactoryProvider(MainActivitySubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    MainActivitySubcomponent component = this.component;return new HomeInjectorFactory(component.appComponent, component.self);  }
}
