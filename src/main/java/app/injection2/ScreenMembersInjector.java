/*
 * Injects a PastOrdersFragment by setting its viewModelFactory from the app component's
 * resourceProvider, then calls getSessionTracker on the app component after the field is set.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import orderhistory.PastOrdersFragment;

public final class ScreenMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ScreenMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        PastOrdersFragment fragment = (PastOrdersFragment) obj;
        fragment.viewModelFactory = this.appComponent.resourceProvider.get();
        this.appComponent.getSessionTracker();
    }
}
