/*
 * Each get() call returns a new LoginFragmentSubcomponentFactory, created from the appComponent
 * and selfRef fields of the held MainNavigationSubcomponent.
 */
package app.injection2;

public final class LoginFactoryProvider implements javax.inject.Provider<Object> {
  public final MainNavigationSubcomponent mainNavigationSubcomponent;

  public LoginFactoryProvider(
      MainNavigationSubcomponent mainNavigationSubcomponent) {
    this.mainNavigationSubcomponent = mainNavigationSubcomponent;
  }

  @Override
  public final Object get() {
    return new LoginFragmentSubcomponentFactory(mainNavigationSubcomponent.appComponent, mainNavigationSubcomponent.selfRef);
  }
}
