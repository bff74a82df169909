/*
 * Each get() builds a new FavoriteItemsFragmentInjectorFactory from the held
 * MainNavigationSubcomponent's appComponent and selfRef, reading both fields at call time.
 */
package app.injection2;

public final class FavoriteItemsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final MainNavigationSubcomponent module;

  public FavoriteItemsFragmentInjectorFactoryProvider(MainNavigationSubcomponent activityModule) {
    this.module = activityModule;
  }

  @Override
  public final Object get() {
    MainNavigationSubcomponent activityModule = this.module;
    return new FavoriteItemsFragmentInjectorFactory(activityModule.appComponent, activityModule.selfRef);
  }
}
