/*
 * Injects an OnlineStoreMenuFragment with a viewModelFactory, a resource util and a
 * MenuItemTextFormatter, all drawn from the app graph.
 */
package app.injection2;

import com.alvolio.storemenu.OnlineStoreMenuFragment;
import com.alvolio.util.MenuItemTextFormatter;

import dagger.android.AndroidInjector;

public final class OnlineStoreMenuMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public OnlineStoreMenuMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object o) {
        OnlineStoreMenuFragment onlineStoreMenuFragment = (OnlineStoreMenuFragment) o;
        onlineStoreMenuFragment.viewModelFactory = this.appComponent.resourceProvider.get();
        onlineStoreMenuFragment.resourceUtil = this.appComponent.resourceUtilProvider.get();
        // The formatter is a new instance on each inject, built from a second read of
        // resourceUtilProvider together with the app graph's API client.
        onlineStoreMenuFragment.menuUtil = new MenuItemTextFormatter(this.appComponent.resourceUtilProvider.get(), this.appComponent.getApiClient());
    }
}
