/*
 * Each get() call returns a new MainActivityOrderInProgressFragmentInjectorFactory built from the
 * held MainActivitySubcomponent's appComponent and self fields, which are read at call time.
 */
package app.injection2;

public final class MainActivityOrderInProgressFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final MainActivitySubcomponent component;

  public MainActivityOrderInProgressFragmentInjectorFactoryProvider(MainActivitySubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    MainActivitySubcomponent component = this.component;return new MainActivityOrderInProgressFragmentInjectorFactory(component.appComponent, component.self);  }
}
