/*
 * Injects an OrderTrackerFragment by assigning its viewModelFactory from the app component's
 * resourceProvider, fetching a value on every inject call; a null fragment throws
 * NullPointerException.
 */
package app.injection2;

import app.order2.OrderTrackerFragment;
import dagger.android.AndroidInjector;

public final class OrderTrackerFragmentInjectorImpl implements AndroidInjector<OrderTrackerFragment> {
  public final AppComponent appComponent;

  public OrderTrackerFragmentInjectorImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override // dagger.android.AndroidInjector
  public final void inject(OrderTrackerFragment orderTrackerFragment) {
    orderTrackerFragment.viewModelFactory = this.appComponent.resourceProvider.get();
  }
}
