/*
 * Each get() call returns a new ProfileFollowUpFragmentInjectorFactory built from the held
 * MainNavigationSubcomponent's appComponent and selfRef fields, which are read at call time.
 */
package app.injection2;

public final class ProfileFollowUpFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final MainNavigationSubcomponent component;

  public ProfileFollowUpFragmentInjectorFactoryProvider(MainNavigationSubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    MainNavigationSubcomponent component = this.component;return new ProfileFollowUpFragmentInjectorFactory(component.appComponent, component.selfRef);  }
}
