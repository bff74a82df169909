/*
 * Injects a PastOrdersFragment. It assigns the viewModelFactory from the app component's
 * resourceProvider and then calls getSessionTracker, in that order.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import orderhistory.PastOrdersFragment;

public final class ScreenSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    public ScreenSubcomponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        PastOrdersFragment fragment = (PastOrdersFragment) obj;
        fragment.viewModelFactory = this.appComponent.resourceProvider.get();
        this.appComponent.getSessionTracker();
    }
}
