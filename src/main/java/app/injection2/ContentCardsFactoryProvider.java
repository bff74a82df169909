/*
 * Each get() call yields a new ContentCardsInjectorFactory, built from the held PaymentComponent's
 * appComponent and selfRef fields.
 */
package app.injection2;

public final class ContentCardsFactoryProvider implements javax.inject.Provider<Object> {
  public final PaymentComponent paymentComponent;

  public ContentCardsFactoryProvider(
      PaymentComponent paymentComponent) {
    this.paymentComponent = paymentComponent;
  }

  @Override
  public final Object get() {
    return new ContentCardsInjectorFactory(paymentComponent.appComponent, paymentComponent.selfRef);
  }
}
