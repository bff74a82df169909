/*
 * Dagger Android factory that takes a non-null ClassicContentCardsFragment and returns a new
 * ClassicContentCardsSubcomponent, which then injects that fragment.
 */
package app.injection2;

import com.alvolio.analytics.braze.ClassicContentCardsFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class ClassicContentCardsSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ClassicContentCardsSubcomponentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException on other types, and requireNonNull throws
        // NullPointerException on null.
        Objects.requireNonNull((ClassicContentCardsFragment) obj);
        return new ClassicContentCardsSubcomponent(this.appComponent);
    }
}
