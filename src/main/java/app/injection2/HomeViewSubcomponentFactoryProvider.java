/*
 * Each get() returns a new HomeViewSubcomponentFactory built from the held PaymentComponent's
 * appComponent and self fields.
 */
package app.injection2;

public final class HomeViewSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final PaymentComponent module;

  public HomeViewSubcomponentFactoryProvider(PaymentComponent networkModule) {
    this.module = networkModule;
  }

  @Override
  public final Object get() {
    PaymentComponent networkModule = this.module;
    return new HomeViewSubcomponentFactory(networkModule.appComponent, networkModule.self);
  }
}
