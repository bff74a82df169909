/*
 * Implements a javax.inject Provider whose get wraps the held ActivityComponent's appComponent and
 * self into an ActivityComponentChildSubcomponent.
 */
package app.injection2;

public final class ActivityComponentChildSubcomponentProvider implements javax.inject.Provider<Object> {
  public final ActivityComponent component;

  public ActivityComponentChildSubcomponentProvider(ActivityComponent component) {
    this.component = component;
  }

  /**
   * Each call builds a new child subcomponent.
   */
  @Override
  public Object get() {
    // Both fields are read when get runs, not when this provider is constructed.
    ActivityComponent component = this.component;return new ActivityComponentChildSubcomponent(component.appComponent, component.self);  }
}
