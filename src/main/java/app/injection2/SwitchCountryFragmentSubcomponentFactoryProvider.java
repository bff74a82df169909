/*
 * Each get() call returns a new SwitchCountryFragmentSubcomponentFactory built from the held
 * MainNavigationSubcomponent's appComponent and selfRef fields, which are read at call time.
 */
package app.injection2;

public final class SwitchCountryFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final MainNavigationSubcomponent component;

  public SwitchCountryFragmentSubcomponentFactoryProvider(MainNavigationSubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    MainNavigationSubcomponent component = this.component;return new SwitchCountryFragmentSubcomponentFactory(component.appComponent, component.selfRef);  }
}
