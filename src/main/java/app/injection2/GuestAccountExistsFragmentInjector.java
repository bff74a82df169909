/*
 * Injects a GuestAccountExistsFragment by setting its viewModelFactory from the AppComponent's
 * resourceProvider; this is the injector that ContactUsFragmentSubcomponentBuilder returns.
 */
package app.injection2;

import confirmorder.GuestAccountExistsFragment;

import dagger.android.AndroidInjector;

public final class GuestAccountExistsFragmentInjector implements AndroidInjector<GuestAccountExistsFragment> {
    public final AppComponent appComponent;

    public GuestAccountExistsFragmentInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    @Override
    public void inject(GuestAccountExistsFragment instance) {
        instance.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
