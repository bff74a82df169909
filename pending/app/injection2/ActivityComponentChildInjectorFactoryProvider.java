/*
 * Each get() call returns a new ActivityComponentChildInjectorFactory. It is built from the held
 * ActivityComponent's appComponent and self fields, which are read when get() runs, not at
 * construction.
 */
package app.injection2;

public final class ActivityComponentChildInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final ActivityComponent component;

  public ActivityComponentChildInjectorFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    ActivityComponent component = this.component;return new ActivityComponentChildInjectorFactory(component.appComponent, component.self);  }
}
