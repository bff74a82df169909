/*
 * Writes a ChallengesGuestFragment's viewModelFactory from the AppComponent's resourceProvider,
 * calling get() each time inject() runs. Only that one field is set, and other argument types
 * throw at the cast.
 */
package app.injection2;

import com.alvolio.analytics.braze.ChallengesGuestFragment;

import dagger.android.AndroidInjector;

public final class PaymentChallengesGuestFragmentMembersInjector implements AndroidInjector {

    public final AppComponent component;

    public PaymentChallengesGuestFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((ChallengesGuestFragment) obj).viewModelFactory = this.component.resourceProvider.get();
    }
}
