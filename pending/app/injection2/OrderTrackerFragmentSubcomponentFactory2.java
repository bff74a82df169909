/*
 * Creates an injector for an OrderTrackerFragment from the stored app component alone, after
 * checking that the given instance is a non-null fragment of that type.
 */
package app.injection2;

import app.order2.OrderTrackerFragment;
import dagger.android.AndroidInjector;

public final class OrderTrackerFragmentSubcomponentFactory2 implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  /**
   * orderTrackingSubcomponent is not kept; this returns OrderTrackerFragmentInjector rather than
   * OrderTrackerFragmentInjector.
   */
  public OrderTrackerFragmentSubcomponentFactory2(
      AppComponent appComponent,
      OrderTrackingSubcomponent orderTrackingSubcomponent) {
    this.appComponent = appComponent;
  }

  /**
   * The cast throws ClassCastException for any other type, before an injector is built.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((OrderTrackerFragment) instance).getClass();
    return new OrderTrackerFragmentInjector(appComponent);
  }
}
