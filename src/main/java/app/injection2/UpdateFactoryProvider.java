/*
 * Each get() call creates a new UpdateFragmentSubcomponentFactory from the held
 * MainNavigationSubcomponent's appComponent and selfRef; that factory in turn yields
 * UpdateFragmentInjector instances.
 */
package app.injection2;

public final class UpdateFactoryProvider implements javax.inject.Provider<Object> {
  public final MainNavigationSubcomponent mainNavigationSubcomponent;

  public UpdateFactoryProvider(
      MainNavigationSubcomponent mainNavigationSubcomponent) {
    this.mainNavigationSubcomponent = mainNavigationSubcomponent;
  }

  @Override
  public final Object get() {
    return new UpdateFragmentSubcomponentFactory(mainNavigationSubcomponent.appComponent, mainNavigationSubcomponent.selfRef);
  }
}
