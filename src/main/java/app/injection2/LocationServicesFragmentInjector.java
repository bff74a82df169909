/*
 * Fills two fields of a LocationServicesFragment: the view-model factory from resourceProvider and
 * the analytics helper from getSessionTracker(), both on the application component.
 */
package app.injection2;

import com.alvolio.search.LocationServicesFragment;

import dagger.android.AndroidInjector;

public final class LocationServicesFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public LocationServicesFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        // The cast comes first, so a wrong type fails before either field is written.
        LocationServicesFragment locationServicesFragment = (LocationServicesFragment) instance;
        locationServicesFragment.viewModelFactory = this.appComponent.resourceProvider.get();
        locationServicesFragment.firebaseAnalyticsUtil = this.appComponent.getSessionTracker();
    }
}
