/*
 * Wires an OrderHistoryFragment with a view-model factory, an OrderListBinder and a resource
 * utility, all drawn from the application component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import orderhistory.OrderHistoryFragment;
import orderhistory.OrderListBinder;

public final class OrderHistoryFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public OrderHistoryFragmentInjector(
      AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final void inject(Object instance) {
    OrderHistoryFragment fragment = (OrderHistoryFragment) instance;
    fragment.viewModelFactory = appComponent.resourceProvider.get();
    // A new OrderListBinder wraps a helper from the static AppComponent.createOrderListHelper, so
    // each injection gets its own binder.
    fragment.adapterDelegate = new OrderListBinder(AppComponent.createOrderListHelper(appComponent));
    fragment.resourceUtil = appComponent.resourceUtilProvider.get();
  }
}
