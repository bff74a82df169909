/*
 * Returns a new PaymentChallengesGuestFragmentMembersInjector holding the AppComponent when
 * create() receives a non-null ChallengesGuestFragment. The cast rejects other types and
 * getClass() rejects null, both before creation.
 */
package app.injection2;

import com.alvolio.analytics.braze.ChallengesGuestFragment;

import dagger.android.AndroidInjector;

public final class PaymentChallengesGuestFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public PaymentChallengesGuestFragmentInjectorFactory(AppComponent appComponent, PaymentComponent subcomponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((ChallengesGuestFragment) obj).getClass();
        return new PaymentChallengesGuestFragmentMembersInjector(component);
    }
}
