/*
 * Creates the LceContentCardsSubcomponent that injects an LceContentCardsFragment, using the app
 * component alone.
 */
package app.injection2;

import com.alvolio.analytics.braze.LceContentCardsFragment;
import dagger.android.AndroidInjector;

public final class LceContentCardsSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public LceContentCardsSubcomponentFactory(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * A wrongly typed argument throws ClassCastException and a null one NullPointerException, both
     * before any subcomponent is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((LceContentCardsFragment) obj).getClass();
        return new LceContentCardsSubcomponent(this.appComponent);
    }
}
