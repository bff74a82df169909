/*
 * Each get() builds a new MenuItemDetailsFragmentSubcomponentFactory from the held
 * OrderFlowSubcomponent's appComponent and selfRef, so every factory it makes refers to that same
 * subcomponent.
 */
package app.injection2;

public final class MenuItemDetailsProvider implements javax.inject.Provider<Object> {
  public final OrderFlowSubcomponent module;

  public MenuItemDetailsProvider(OrderFlowSubcomponent orderFlowModule) {
    this.module = orderFlowModule;
  }

  @Override
  public final Object get() {
    OrderFlowSubcomponent orderFlowModule = this.module;
    return new MenuItemDetailsFragmentSubcomponentFactory(orderFlowModule.appComponent, orderFlowModule.selfRef);
  }
}
