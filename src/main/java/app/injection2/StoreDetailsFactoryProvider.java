/*
 * Returns a new StoreDetailsSubcomponentFactory on each get() call, built from the stored
 * ActivityComponent's appComponent and selfRef fields.
 */
package app.injection2;

public final class StoreDetailsFactoryProvider implements javax.inject.Provider<Object> {
  public final ActivityComponent activityComponent;

  public StoreDetailsFactoryProvider(
      ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new StoreDetailsSubcomponentFactory(activityComponent.appComponent, activityComponent.selfRef);
  }
}
