/*
 * Built with an OrderFlowSubcomponent, it produces LocationServicesFragment injectors: each create
 * call checks that the fragment is not null, then returns a new LocationServicesFragmentInjector
 * holding only the AppComponent.
 */
package app.injection2;

import com.alvolio.search.LocationServicesFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class LocationServicesFragmentSubcomponentBuilder implements AndroidInjector.Factory<LocationServicesFragment> {
    public final AppComponent appComponent;

    public LocationServicesFragmentSubcomponentBuilder(AppComponent appComponent2, OrderFlowSubcomponent orderFlowSubcomponent) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<LocationServicesFragment> create(LocationServicesFragment instance) {
        // A null fragment throws NullPointerException here.
        Preconditions.checkNotNull(instance);
        return new LocationServicesFragmentInjector(this.appComponent);
    }
}
