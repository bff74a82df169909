package app.injection2;

public final class SummaryFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final OrderConfirmationComponent component;

  public SummaryFragmentSubcomponentFactoryProvider(OrderConfirmationComponent component) {
    this.component = component;
  }

  /**
   * Returns a new factory on every call; this component names its app component field app.
   */
  @Override
  public Object get() {
    OrderConfirmationComponent component = this.component;return new SummaryFragmentSubcomponentFactory2(component.app, component.self);  }
}
