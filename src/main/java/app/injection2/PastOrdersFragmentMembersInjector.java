/*
 * Sets a PastOrdersFragment's viewModelFactory from the AppComponent's resourceProvider.
 */
package app.injection2;

import orderhistory.PastOrdersFragment;

import dagger.android.AndroidInjector;

public final class PastOrdersFragmentMembersInjector implements AndroidInjector {

    public final AppComponent component;

    public PastOrdersFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // The cast comes first, so a wrong type throws before viewModelFactory is set. Each call
        // asks resourceProvider again through get().
        PastOrdersFragment pastOrdersFragment = (PastOrdersFragment) obj;
        AppComponent appComponent = this.component;
        pastOrdersFragment.viewModelFactory = appComponent.resourceProvider.get();
        appComponent.getSessionTracker();
    }
}
