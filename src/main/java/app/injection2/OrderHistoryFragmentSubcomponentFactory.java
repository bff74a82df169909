/*
 * Checks an OrderHistoryFragment argument and returns an OrderHistoryFragmentInjector, which fills
 * the fragment's three injected fields from the application component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import orderhistory.OrderHistoryFragment;

public final class OrderHistoryFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public OrderHistoryFragmentSubcomponentFactory(
      AppComponent appComponent,
      ActivitySubcomponent activitySubcomponent) {
    this.appComponent = appComponent;
  }

  /**
   * The cast throws ClassCastException for any other type.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((OrderHistoryFragment) instance).getClass();
    return new OrderHistoryFragmentInjector(appComponent);
  }
}
