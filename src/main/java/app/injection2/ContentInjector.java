/*
 * Injects an OrderHistoryFragment with a view-model factory, a list adapter delegate and a
 * resource helper, all drawn from appComponent.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import orderhistory.OrderHistoryFragment;
import orderhistory.OrderListBinder;

public final class ContentInjector implements AndroidInjector {
  public final AppComponent appComponent;
  public ContentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public final void inject(Object instance) {
    OrderHistoryFragment orderHistoryFragment = (OrderHistoryFragment) instance;
    orderHistoryFragment.viewModelFactory = appComponent.resourceProvider.get();
    // A new OrderListBinder is built on each inject. It wraps the value that the static
    // AppComponent.provideOrderListDependency derives from appComponent.
    orderHistoryFragment.adapterDelegate = new OrderListBinder(AppComponent.provideOrderListDependency(appComponent));
    orderHistoryFragment.resourceUtil = appComponent.resourceUtilProvider.get();
  }
}
