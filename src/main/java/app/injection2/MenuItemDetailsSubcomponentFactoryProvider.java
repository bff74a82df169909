/*
 * Each get() returns a new MenuItemDetailsSubcomponentFactory, made from the held
 * ActivityComponent's appComponent and self fields, which are read when get() runs.
 */
package app.injection2;

public final class MenuItemDetailsSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final ActivityComponent module;

  public MenuItemDetailsSubcomponentFactoryProvider(ActivityComponent cartModule) {
    this.module = cartModule;
  }

  @Override
  public final Object get() {
    ActivityComponent cartModule = this.module;
    return new MenuItemDetailsSubcomponentFactory(cartModule.appComponent, cartModule.self);
  }
}
