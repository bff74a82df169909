/*
 * Creates a new LocationServicesInjector for each LocationServicesFragment, using only the
 * application component.
 */
package app.injection2;

import com.alvolio.search.LocationServicesFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class LocationServicesFactoryBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public LocationServicesFactoryBuilder(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A null throws NullPointerException here; any other type fails the cast with
        // ClassCastException.
        Preconditions.checkNotNull((LocationServicesFragment) instance);
        return new LocationServicesInjector(this.appComponent);
    }
}
