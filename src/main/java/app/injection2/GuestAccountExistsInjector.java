/*
 * Sets a GuestAccountExistsFragment's viewModelFactory from a get() on the application component's
 * resourceProvider during each injection; other types fail the cast.
 */
package app.injection2;

import confirmorder.GuestAccountExistsFragment;

import dagger.android.AndroidInjector;

public final class GuestAccountExistsInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public GuestAccountExistsInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        ((GuestAccountExistsFragment) instance).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
