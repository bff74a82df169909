package app.injection2;

public final class ActivityChildSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final ActivitySubcomponent component;

  public ActivityChildSubcomponentFactoryProvider(ActivitySubcomponent component) {
    this.component = component;
  }

  /**
   * Each call returns a new factory; nothing is cached between calls.
   */
  @Override
  public Object get() {
    ActivitySubcomponent component = this.component;return new ActivityChildSubcomponentFactory(component.appComponent, component.self);  }
}
