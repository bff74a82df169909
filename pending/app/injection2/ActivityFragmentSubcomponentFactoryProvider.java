/*
 * Each get() call returns a new ActivityFragmentSubcomponentFactory made from the held
 * ActivitySubcomponent's appComponent and self fields, which are read when get() runs.
 */
package app.injection2;

public final class ActivityFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final ActivitySubcomponent component;

  public ActivityFragmentSubcomponentFactoryProvider(ActivitySubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    ActivitySubcomponent component = this.component;return new ActivityFragmentSubcomponentFactory(component.appComponent, component.self);  }
}
