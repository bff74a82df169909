/*
 * Injects an OrderInProgressFragment in this order: viewModelFactory from resourceProvider,
 * navigation from sharedPrefsProvider, then a check on appModule, then coordinator set to
 * AddressMapHelper.INSTANCE. Only the app component is held.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import orderhistory.AddressMapHelper;
import orderhistory.OrderInProgressFragment;

public final class OrderInProgressFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public OrderInProgressFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        OrderInProgressFragment orderInProgressFragment = (OrderInProgressFragment) obj;
        // Both provider reads run before the appModule check below. If appModule is null,
        // getClass() throws only after viewModelFactory and navigation are already set, and
        // coordinator stays unset.
        orderInProgressFragment.viewModelFactory = this.appComponent.resourceProvider.get();
        orderInProgressFragment.navigation = this.appComponent.sharedPrefsProvider.get();
        // null check on the module
        this.appComponent.appModule.getClass();
        // AddressMapHelper is a Kotlin object, so every injected fragment shares the one instance.
        orderInProgressFragment.coordinator = AddressMapHelper.INSTANCE;
    }
}
