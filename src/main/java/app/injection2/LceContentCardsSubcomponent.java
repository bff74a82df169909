/*
 * Injects an LceContentCardsFragment by setting its field named factory, not viewModelFactory,
 * from the app component's resourceProvider.
 */
package app.injection2;

import com.alvolio.analytics.braze.LceContentCardsFragment;
import dagger.android.AndroidInjector;

public final class LceContentCardsSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    public LceContentCardsSubcomponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * The cast rejects other types with ClassCastException, and null fails with
     * NullPointerException at the assignment.
     */
    @Override
    public final void inject(Object obj) {
        ((LceContentCardsFragment) obj).factory = this.appComponent.resourceProvider.get();
    }
}
