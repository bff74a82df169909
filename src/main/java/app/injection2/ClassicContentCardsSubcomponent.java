/*
 * Injects a ClassicContentCardsFragment in the same way as
 * ClassicContentCardsFragmentMembersInjector: config from sharedPrefsProvider, then brazeInstance
 * from getBrazeInstance().
 */
package app.injection2;

import com.alvolio.analytics.braze.ClassicContentCardsFragment;
import dagger.android.AndroidInjector;

public final class ClassicContentCardsSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    public ClassicContentCardsSubcomponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong type throws ClassCastException here, before either assignment. If the second
        // call throws, the config already set stays in place.
        ClassicContentCardsFragment classicContentCardsFragment = (ClassicContentCardsFragment) obj;
        classicContentCardsFragment.config = this.appComponent.sharedPrefsProvider.get();
        classicContentCardsFragment.brazeInstance = this.appComponent.getBrazeInstance();
    }
}
