/*
 * Builds a new SecurityFragmentSubcomponentBuilder on each get() call from the appComponent and
 * selfRef of the MainNavigationSubcomponent captured in the constructor.
 */
package app.injection2;

public final class SecurityFactoryProvider implements javax.inject.Provider<Object> {
  public final MainNavigationSubcomponent mainNavigationSubcomponent;

  public SecurityFactoryProvider(
      MainNavigationSubcomponent mainNavigationSubcomponent) {
    this.mainNavigationSubcomponent = mainNavigationSubcomponent;
  }

  @Override
  public final Object get() {
    return new SecurityFragmentSubcomponentBuilder(mainNavigationSubcomponent.appComponent, mainNavigationSubcomponent.selfRef);
  }
}
