/*
 * Dagger Android factory that accepts a non-null OrderInProgressFragment and returns a new
 * OrderInProgressFragmentMembersInjector bound to the app component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import java.util.Objects;
import orderhistory.OrderInProgressFragment;

public final class OrderInProgressFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public OrderInProgressFragmentSubcomponentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for other types, and requireNonNull throws
        // NullPointerException for null.
        Objects.requireNonNull((OrderInProgressFragment) obj);
        return new OrderInProgressFragmentMembersInjector(this.appComponent);
    }
}
