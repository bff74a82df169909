package app.injection2;

public final class MenuItemDetailsSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final CartModule module;

  public MenuItemDetailsSubcomponentFactoryProvider(CartModule cartModule) {
    this.module = cartModule;
  }

  /**
   * Builds a new factory per call from the module's appComponent and self.
   */
  @Override
  public final Object get() {
    CartModule cartModule = this.module;
    return new MenuItemDetailsSubcomponentFactory(cartModule.appComponent, cartModule.self);
  }
}
