/*
 * Fills a LocationServicesFragment's view-model factory from resourceProvider and its analytics
 * helper from getSessionTracker() on the application component.
 */
package app.injection2;

import com.alvolio.search.LocationServicesFragment;

import dagger.android.AndroidInjector;

public final class LocationServicesInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public LocationServicesInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        // A wrong type fails here with ClassCastException before either field changes.
        LocationServicesFragment locationServicesFragment = (LocationServicesFragment) instance;
        locationServicesFragment.viewModelFactory = this.appComponent.resourceProvider.get();
        locationServicesFragment.firebaseAnalyticsUtil = this.appComponent.getSessionTracker();
    }
}
