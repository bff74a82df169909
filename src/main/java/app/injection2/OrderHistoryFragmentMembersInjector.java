package app.injection2;

import orderhistory.OrderHistoryFragment;
import orderhistory.OrderListBinder;

import dagger.android.AndroidInjector;

public final class OrderHistoryFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public OrderHistoryFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Accepts only OrderHistoryFragment. adapterDelegate is a new OrderListBinder per injection,
     * built from the dependency AppComponent supplies for this graph.
     */
    @Override
    public final void inject(Object o) {
        OrderHistoryFragment orderHistoryFragment = (OrderHistoryFragment) o;
        orderHistoryFragment.viewModelFactory = this.appComponent.resourceProvider.get();
        orderHistoryFragment.adapterDelegate = new OrderListBinder(AppComponent.provideOrderListDependency(this.appComponent));
        orderHistoryFragment.resourceUtil = this.appComponent.resourceUtilProvider.get();
    }
}
