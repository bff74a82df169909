/*
 * Makes members injectors for ChallengesGuestFragment under an ActivitySubcomponent. Only the app
 * component is kept from the constructor's arguments, so the injectors draw on app-wide providers
 * alone. Each create() call makes a new injector, and no state is held between calls.
 */
package app.injection2;

import com.alvolio.analytics.braze.ChallengesGuestFragment;

import dagger.android.AndroidInjector;

public final class ActivitySubcomponentChallengesGuestFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public ActivitySubcomponentChallengesGuestFragmentInjectorFactory(AppComponent appComponent, ActivitySubcomponent subcomponent) {
        this.component = appComponent;
    }

    /**
     * Throws for null or other types; returns ChallengesGuestFragmentMembersInjector, whereas the
     * payment-scoped factory returns PaymentChallengesGuestFragmentMembersInjector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ChallengesGuestFragment) obj).getClass();
        return new ChallengesGuestFragmentMembersInjector(component);
    }
}
