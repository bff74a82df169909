package app.injection2;

public final class ScreenSubcomponentFactory2Provider implements javax.inject.Provider<Object> {
  public final ActivitySubcomponent component;

  public ScreenSubcomponentFactory2Provider(ActivitySubcomponent component) {
    this.component = component;
  }

  /**
   * Each call builds a new ScreenSubcomponentFactory2 from the component's fields.
   */
  @Override
  public Object get() {
    ActivitySubcomponent component = this.component;return new ScreenSubcomponentFactory2(component.appComponent, component.self);  }
}
