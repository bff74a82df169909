/*
 * Creates the per-fragment injector for a ChallengesGuestFragment, backed only by the app
 * component.
 */
package app.injection2;

import com.alvolio.analytics.braze.ChallengesGuestFragment;
import dagger.android.AndroidInjector;

public final class ChallengesGuestSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ChallengesGuestSubcomponentFactory(AppComponent appComponent, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * The cast and getClass make a wrong type throw ClassCastException and a null fragment throw
     * NullPointerException, both before a ChallengesGuestSubcomponent is built. The fragment
     * itself is not handed to the new injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ChallengesGuestFragment) obj).getClass();
        return new ChallengesGuestSubcomponent(this.appComponent);
    }
}
