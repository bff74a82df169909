/*
 * Built with an ActivitySubcomponent, it creates LceContentCardsFragment injectors of type
 * LceContentCardsInjector, unlike the unsuffixed builder, which returns
 * LceContentCardsFragmentInjector.
 */
package app.injection2;

import com.alvolio.analytics.braze.LceContentCardsFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class LceContentCardsFragmentSubcomponentBuilderB implements AndroidInjector.Factory<LceContentCardsFragment> {
    public final AppComponent appComponent;

    public LceContentCardsFragmentSubcomponentBuilderB(AppComponent appComponent2, ActivitySubcomponent activitySubcomponent) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<LceContentCardsFragment> create(LceContentCardsFragment instance) {
        // A null fragment throws NullPointerException before any injector is built.
        Preconditions.checkNotNull(instance);
        return new LceContentCardsInjector(this.appComponent);
    }
}
