/*
 * Injects a ChallengesGuestFragment by setting its viewModelFactory to whatever the app
 * component's resourceProvider returns.
 */
package app.injection2;

import com.alvolio.analytics.braze.ChallengesGuestFragment;
import dagger.android.AndroidInjector;

public final class ChallengesGuestFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ChallengesGuestFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * A non-ChallengesGuestFragment argument fails the cast with ClassCastException, and a null
     * one ends in NullPointerException at the field store.
     */
    @Override
    public final void inject(Object obj) {
        ((ChallengesGuestFragment) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
