/*
 * Each get() call returns a new MainActivityInjectorFactory. It is given the held app component's
 * own appComponent field, not the held component itself.
 */
package app.injection2;

public final class MainActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final AppComponent appComponent;

  public MainActivityInjectorFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new MainActivityInjectorFactory(appComponent.appComponent);
  }
}
