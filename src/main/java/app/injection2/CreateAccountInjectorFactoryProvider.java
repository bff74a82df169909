/*
 * On each get() call, constructs a new CreateAccountInjectorFactory from the appComponent and
 * selfRef of the MainNavigationSubcomponent passed to the constructor, and returns it as Object.
 */
package app.injection2;

public final class CreateAccountInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final MainNavigationSubcomponent mainNavigationSubcomponent;

  public CreateAccountInjectorFactoryProvider(
      MainNavigationSubcomponent mainNavigationSubcomponent) {
    this.mainNavigationSubcomponent = mainNavigationSubcomponent;
  }

  @Override
  public final Object get() {
    return new CreateAccountInjectorFactory(mainNavigationSubcomponent.appComponent, mainNavigationSubcomponent.selfRef);
  }
}
