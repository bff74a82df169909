/*
 * Injects a TipDialogFragment by setting its viewModelFactory from the app component's
 * resourceProvider. Any other type fails the cast.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import delivery.TipDialogFragment;

public final class TipDialogFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public TipDialogFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((TipDialogFragment) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
