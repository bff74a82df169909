/*
 * Each get() call builds a fresh MainActivityFragmentSubcomponentFactory from the held
 * MainActivitySubcomponent's appComponent and self fields, so no two callers receive the same
 * factory instance.
 */
package app.injection2;

public final class MainActivityFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final MainActivitySubcomponent component;

  public MainActivityFragmentSubcomponentFactoryProvider(MainActivitySubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    MainActivitySubcomponent component = this.component;return new MainActivityFragmentSubcomponentFactory(component.appComponent, component.self);  }
}
