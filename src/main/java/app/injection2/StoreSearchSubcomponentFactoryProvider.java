/*
 * Each get() builds a new StoreSearchSubcomponentFactory from the held OrderFlowSubcomponent's
 * appComponent and selfRef, reading both when get() is called rather than when the provider is
 * made.
 */
package app.injection2;

public final class StoreSearchSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final OrderFlowSubcomponent module;

  public StoreSearchSubcomponentFactoryProvider(OrderFlowSubcomponent orderFlowModule) {
    this.module = orderFlowModule;
  }

  @Override
  public final Object get() {
    OrderFlowSubcomponent orderFlowModule = this.module;
    return new StoreSearchSubcomponentFactory(orderFlowModule.appComponent, orderFlowModule.selfRef);
  }
}
