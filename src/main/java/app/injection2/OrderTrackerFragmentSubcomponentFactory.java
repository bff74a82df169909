/*
 * Produces an OrderTrackerFragmentInjector for a non-null OrderTrackerFragment and gives that
 * injector the application component this factory holds.
 */
package app.injection2;

import app.order2.OrderTrackerFragment;
import dagger.android.AndroidInjector;

public final class OrderTrackerFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public OrderTrackerFragmentSubcomponentFactory(
      AppComponent appComponent,
      MainActivitySubcomponent mainActivitySubcomponent) {
    this.appComponent = appComponent;
  }

  /**
   * The cast raises ClassCastException for any instance that is not an OrderTrackerFragment.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((OrderTrackerFragment) instance).getClass();
    return new OrderTrackerFragmentInjector(appComponent);
  }
}
