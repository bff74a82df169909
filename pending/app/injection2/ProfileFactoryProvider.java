/*
 * Creates a fresh ProfileFragmentSubcomponentFactory on every get() call from the appComponent and
 * selfRef of the MainNavigationSubcomponent captured in the constructor; the result is never
 * cached.
 */
package app.injection2;

public final class ProfileFactoryProvider implements javax.inject.Provider<Object> {
  public final MainNavigationSubcomponent mainNavigationSubcomponent;

  public ProfileFactoryProvider(
      MainNavigationSubcomponent mainNavigationSubcomponent) {
    this.mainNavigationSubcomponent = mainNavigationSubcomponent;
  }

  @Override
  public final Object get() {
    return new ProfileFragmentSubcomponentFactory(mainNavigationSubcomponent.appComponent, mainNavigationSubcomponent.selfRef);
  }
}
