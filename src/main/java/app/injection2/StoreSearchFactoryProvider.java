/*
 * Returns a new StoreSearchFragmentSubcomponentBuilder on each get() call, built from the stored
 * ActivityComponent's appComponent and selfRef fields.
 */
package app.injection2;

public final class StoreSearchFactoryProvider implements javax.inject.Provider<Object> {
  public final ActivityComponent activityComponent;

  public StoreSearchFactoryProvider(
      ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new StoreSearchFragmentSubcomponentBuilder(activityComponent.appComponent, activityComponent.selfRef);
  }
}
