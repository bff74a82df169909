/*
 * Sets an OrderTrackerFragment's viewModelFactory from the application component's
 * resourceProvider.
 */
package app.injection2;

import app.order2.OrderTrackerFragment;
import dagger.android.AndroidInjector;

public final class OrderTrackerFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public OrderTrackerFragmentInjector(
      AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * A null instance passes the cast and throws NullPointerException at the assignment; other types
   * throw ClassCastException.
   */
  @Override
  public final void inject(Object instance) {
    ((OrderTrackerFragment) instance).viewModelFactory = appComponent.resourceProvider.get();
  }
}
