package app.injection2;

public final class StoreSearchSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final OrderFlowModule module;

  public StoreSearchSubcomponentFactoryProvider(OrderFlowModule orderFlowModule) {
    this.module = orderFlowModule;
  }

  /**
   * Returns a new factory on each call and reads appComponent and selfRef only then.
   */
  @Override
  public final Object get() {
    OrderFlowModule orderFlowModule = this.module;
    return new StoreSearchSubcomponentFactory(orderFlowModule.appComponent, orderFlowModule.selfRef);
  }
}
