/*
 * Each get() returns a new ContactUsFragmentSubcomponentBuilder, made from the held
 * OrderConfirmationComponent's app and self fields; these are read at call time and nothing is
 * cached.
 */
package app.injection2;

public final class ContactUsFragmentSubcomponentBuilderProvider implements javax.inject.Provider<Object> {
  public final OrderConfirmationComponent module;

  public ContactUsFragmentSubcomponentBuilderProvider(OrderConfirmationComponent serviceModule) {
    this.module = serviceModule;
  }

  @Override
  public final Object get() {
    OrderConfirmationComponent serviceModule = this.module;
    return new ContactUsFragmentSubcomponentBuilder(serviceModule.app, serviceModule.self);
  }
}
