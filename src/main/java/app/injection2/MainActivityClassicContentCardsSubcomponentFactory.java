/*
 * Dagger Android factory that accepts a non-null ClassicContentCardsFragment and returns a new
 * ClassicContentCardsFragmentInjector bound to the app component.
 */
package app.injection2;

import com.alvolio.analytics.braze.ClassicContentCardsFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class MainActivityClassicContentCardsSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public MainActivityClassicContentCardsSubcomponentFactory(AppComponent appComponent, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for other types, and requireNonNull throws for null,
        // before any injector is created.
        Objects.requireNonNull((ClassicContentCardsFragment) obj);
        return new ClassicContentCardsFragmentInjector(this.appComponent);
    }
}
