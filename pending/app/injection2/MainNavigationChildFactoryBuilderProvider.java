/*
 * Each get() call returns a new MainNavigationChildFactoryBuilder built from the held
 * MainNavigationSubcomponent's appComponent and selfRef fields, which are read when get() runs.
 */
package app.injection2;

public final class MainNavigationChildFactoryBuilderProvider implements javax.inject.Provider<Object> {
  public final MainNavigationSubcomponent component;

  public MainNavigationChildFactoryBuilderProvider(MainNavigationSubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    MainNavigationSubcomponent component = this.component;return new MainNavigationChildFactoryBuilder(component.appComponent, component.selfRef);  }
}
