/*
 * Each get() call returns a new ABFragmentSubcomponentFactory, built from the app and self fields
 * of the held ServiceModule.
 */
package app.injection2;

public final class ABFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final ServiceModule module;

  public ABFragmentSubcomponentFactoryProvider(ServiceModule serviceModule) {
    this.module = serviceModule;
  }

  @Override
  public final Object get() {
    ServiceModule serviceModule = this.module;
    return new ABFragmentSubcomponentFactory(serviceModule.app, serviceModule.self);
  }
}
