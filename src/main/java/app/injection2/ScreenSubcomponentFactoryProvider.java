/*
 * Each get() call returns a new ScreenSubcomponentFactory built from the held
 * MainActivitySubcomponent's appComponent and self fields, which are read when get() runs.
 */
package app.injection2;

public final class ScreenSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final MainActivitySubcomponent component;

  public ScreenSubcomponentFactoryProvider(MainActivitySubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    MainActivitySubcomponent component = this.component;return new ScreenSubcomponentFactory(component.appComponent, component.self);  }
}
