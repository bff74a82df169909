/*
 * Each get() returns a new StartUpActivityTosPpFragmentSubcomponentFactory built from the held
 * StartUpActivityComponent's component and self fields; that component registers this provider
 * under TosPpFragment.class.
 */
package app.injection2;

public final class TosPpFragmentProvider implements javax.inject.Provider<Object> {
  public final StartUpActivityComponent module;

  public TosPpFragmentProvider(StartUpActivityComponent startUpActivityComponent) {
    this.module = startUpActivityComponent;
  }

  @Override
  public final Object get() {
    StartUpActivityComponent startUpActivityComponent = this.module;
    return new StartUpActivityTosPpFragmentSubcomponentFactory(startUpActivityComponent.component, startUpActivityComponent.self);
  }
}
