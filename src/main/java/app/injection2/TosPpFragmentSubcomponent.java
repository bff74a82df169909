/*
 * Injects an OrderHistoryFragment with three members. It sets a viewModelFactory from
 * resourceProvider, an adapterDelegate wrapping a dependency from the app component, and a
 * resourceUtil from resourceUtilProvider.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import orderhistory.OrderHistoryFragment;
import orderhistory.OrderListBinder;

public final class TosPpFragmentSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    public TosPpFragmentSubcomponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        OrderHistoryFragment fragment = (OrderHistoryFragment) obj;
        fragment.viewModelFactory = this.appComponent.resourceProvider.get();
        // A new OrderListBinder is built on each injection over the dependency that the static
        // provideOrderListDependency returns for this component.
        fragment.adapterDelegate = new OrderListBinder(AppComponent.provideOrderListDependency(this.appComponent));
        fragment.resourceUtil = this.appComponent.resourceUtilProvider.get();
    }
}
