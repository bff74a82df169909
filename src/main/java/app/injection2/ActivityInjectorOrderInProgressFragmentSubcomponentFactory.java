/*
 * Dagger Android factory that takes an OrderInProgressFragment and returns a new
 * OrderInProgressFragmentInjector built from the app component alone.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import java.util.Objects;
import orderhistory.OrderInProgressFragment;

public final class ActivityInjectorOrderInProgressFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ActivityInjectorOrderInProgressFragmentSubcomponentFactory(AppComponent appComponent, ActivityInjectorComponent activityInjectorComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A non-OrderInProgressFragment fails the cast with ClassCastException, and null passes
        // the cast but fails requireNonNull, so either case throws before any injector exists.
        Objects.requireNonNull((OrderInProgressFragment) obj);
        return new OrderInProgressFragmentInjector(this.appComponent);
    }
}
