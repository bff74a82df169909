/*
 * Built with a PaymentComponent, it creates injectors for LceContentCardsFragment: each create
 * call checks that the fragment is not null and returns a new LceContentCardsFragmentInjector
 * bound to the AppComponent.
 */
package app.injection2;

import com.alvolio.analytics.braze.LceContentCardsFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class LceContentCardsFragmentSubcomponentBuilder implements AndroidInjector.Factory<LceContentCardsFragment> {
    public final AppComponent appComponent;

    public LceContentCardsFragmentSubcomponentBuilder(AppComponent appComponent2, PaymentComponent paymentComponent) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<LceContentCardsFragment> create(LceContentCardsFragment instance) {
        // A null fragment throws NullPointerException here.
        Preconditions.checkNotNull(instance);
        return new LceContentCardsFragmentInjector(this.appComponent);
    }
}
