/*
 * Each get() call returns a new MainNavigationActivityFactoryBuilder. It is given the held app
 * component's own appComponent field rather than the component itself.
 */
package app.injection2;

public final class MainNavigationActivityFactoryBuilderProvider implements javax.inject.Provider<Object> {
  public final AppComponent appComponent;

  public MainNavigationActivityFactoryBuilderProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new MainNavigationActivityFactoryBuilder(appComponent.appComponent);
  }
}
