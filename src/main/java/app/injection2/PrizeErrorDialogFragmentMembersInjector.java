/*
 * Injects a PrizeErrorDialogFragment by setting its viewModelFactory from the app component's
 * resourceProvider. Any other type fails the cast.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.galbemex.PrizeErrorDialogFragment;

public final class PrizeErrorDialogFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public PrizeErrorDialogFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((PrizeErrorDialogFragment) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
