/*
 * Each get() builds a new NetworkModuleSubcomponentFactory from the held NetworkModule's
 * appComponent and self fields, read when get() runs, so nothing is cached between calls.
 */
package app.injection2;

public final class NetworkModuleSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final NetworkModule module;

  public NetworkModuleSubcomponentFactoryProvider(NetworkModule networkModule) {
    this.module = networkModule;
  }

  @Override
  public final Object get() {
    NetworkModule networkModule = this.module;
    return new NetworkModuleSubcomponentFactory(networkModule.appComponent, networkModule.self);
  }
}
