/*
 * Assigns the LceContentCardsFragment field named factory from a get() on the application
 * component's resourceProvider during each injection.
 */
package app.injection2;

import com.alvolio.analytics.braze.LceContentCardsFragment;

import dagger.android.AndroidInjector;

public final class LceContentCardsMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public LceContentCardsMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        ((LceContentCardsFragment) instance).factory = this.appComponent.resourceProvider.get();
    }
}
