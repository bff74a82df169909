/*
 * Accepts a non-null OrderHistoryFragment and returns a new ContentInjector constructed from the
 * application component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import orderhistory.OrderHistoryFragment;

public final class MainActivityOrderHistoryFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public MainActivityOrderHistoryFragmentSubcomponentFactory(
      AppComponent appComponent,
      MainActivitySubcomponent mainActivitySubcomponent) {
    this.appComponent = appComponent;
  }

  /**
   * The cast throws ClassCastException when the instance is not an OrderHistoryFragment, before
   * the ContentInjector exists.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((OrderHistoryFragment) instance).getClass();
    return new ContentInjector(appComponent);
  }
}
