/*
 * Provider that returns a fresh LocationServicesFactoryBuilder on every get(), built from the
 * ActivityComponent's appComponent and its self reference.
 */
package app.injection2;

import javax.inject.Provider;

public final class LocationServicesFactoryBuilderProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;
  public LocationServicesFactoryBuilderProvider(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  /**
   * Both component fields are read when get() runs, not when this provider is constructed.
   */
  @Override
  public final Object get() {
    return new LocationServicesFactoryBuilder(activityComponent.appComponent, activityComponent.self);
  }
}
