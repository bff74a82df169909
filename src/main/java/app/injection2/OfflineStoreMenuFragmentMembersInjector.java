/*
 * Injects an OfflineStoreMenuFragment by setting its viewModelFactory from the app component's
 * resourceProvider. A wrong type throws ClassCastException, and nothing is set.
 */
package app.injection2;

import com.alvolio.storemenu.OfflineStoreMenuFragment;
import dagger.android.AndroidInjector;

public final class OfflineStoreMenuFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public OfflineStoreMenuFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((OfflineStoreMenuFragment) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
