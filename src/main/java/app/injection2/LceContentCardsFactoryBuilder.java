/*
 * Creates a new LceContentCardsMembersInjector for each LceContentCardsFragment, using only the
 * application component.
 */
package app.injection2;

import com.alvolio.analytics.braze.LceContentCardsFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class LceContentCardsFactoryBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public LceContentCardsFactoryBuilder(AppComponent appComponent, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A null throws NullPointerException here; any other type throws ClassCastException at the
        // cast.
        Preconditions.checkNotNull((LceContentCardsFragment) instance);
        return new LceContentCardsMembersInjector(this.appComponent);
    }
}
