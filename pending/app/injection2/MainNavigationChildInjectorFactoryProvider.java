/*
 * Each get() call returns a new MainNavigationChildInjectorFactory made from the held
 * MainNavigationSubcomponent's appComponent and selfRef fields, which are read at call time rather
 * than at construction.
 */
package app.injection2;

public final class MainNavigationChildInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final MainNavigationSubcomponent component;

  public MainNavigationChildInjectorFactoryProvider(MainNavigationSubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    MainNavigationSubcomponent component = this.component;return new MainNavigationChildInjectorFactory(component.appComponent, component.selfRef);  }
}
