/*
 * Each get() returns a new AlleVexFragmentInjectorFactory, built from the held
 * MainNavigationSubcomponent's appComponent and selfRef, so callers never share a factory
 * instance.
 */
package app.injection2;

public final class AlleVexFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final MainNavigationSubcomponent module;

  public AlleVexFragmentInjectorFactoryProvider(MainNavigationSubcomponent activityModule) {
    this.module = activityModule;
  }

  @Override
  public final Object get() {
    MainNavigationSubcomponent activityModule = this.module;
    return new AlleVexFragmentInjectorFactory(activityModule.appComponent, activityModule.selfRef);
  }
}
