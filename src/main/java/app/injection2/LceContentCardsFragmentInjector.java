/*
 * Injects a LceContentCardsFragment by writing the factory member, rather than viewModelFactory,
 * from the AppComponent's resourceProvider on each call.
 */
package app.injection2;

import com.alvolio.analytics.braze.LceContentCardsFragment;

import dagger.android.AndroidInjector;

public final class LceContentCardsFragmentInjector implements AndroidInjector<LceContentCardsFragment> {
    public final AppComponent appComponent;

    public LceContentCardsFragmentInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    @Override
    public void inject(LceContentCardsFragment instance) {
        instance.factory = this.appComponent.resourceProvider.get();
    }
}
