/*
 * Supplies OrderTrackerFragment injector factories, written as lambdas, that are tied to the held
 * ActivityInjectorComponent.
 */
package app.injection2;

import dagger.android.AndroidInjector;

public final class OrderTrackerFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final ActivityInjectorComponent component;

  public OrderTrackerFragmentInjectorFactoryProvider(ActivityInjectorComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // The inner lambda ignores its argument and performs no cast or null check. It reads
    // component.appComponent each time create runs.
    ActivityInjectorComponent component = this.component;return (AndroidInjector.Factory<Object>) instance -> new OrderTrackerFragmentInjector(component.appComponent);  }
}
