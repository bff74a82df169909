/*
 * Injects a ClassicContentCardsFragment: config comes from the app component's
 * sharedPrefsProvider, and brazeInstance comes from its getBrazeInstance() method.
 */
package app.injection2;

import com.alvolio.analytics.braze.ClassicContentCardsFragment;
import dagger.android.AndroidInjector;

public final class ClassicContentCardsFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ClassicContentCardsFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Any other type fails this cast with ClassCastException, so neither field is set. Config
        // is assigned first, so if getBrazeInstance() throws, config is already set.
        ClassicContentCardsFragment classicContentCardsFragment = (ClassicContentCardsFragment) obj;
        classicContentCardsFragment.config = this.appComponent.sharedPrefsProvider.get();
        classicContentCardsFragment.brazeInstance = this.appComponent.getBrazeInstance();
    }
}
