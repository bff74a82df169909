/*
 * Injects a ClassicContentCardsFragment with its config from sharedPrefsProvider and its
 * brazeInstance from the app graph, both taken from the same AppComponent.
 */
package app.injection2;

import com.alvolio.analytics.braze.ClassicContentCardsFragment;

import dagger.android.AndroidInjector;

public final class ClassicContentCardsInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ClassicContentCardsInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object o) {
        // The cast comes first, so an object of the wrong type fails before either field is
        // written.
        ClassicContentCardsFragment classicContentCardsFragment = (ClassicContentCardsFragment) o;
        classicContentCardsFragment.config = this.appComponent.sharedPrefsProvider.get();
        classicContentCardsFragment.brazeInstance = this.appComponent.getBrazeInstance();
    }
}
