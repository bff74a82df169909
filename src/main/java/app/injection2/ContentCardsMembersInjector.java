/*
 * Sets a QrCodeFragment's viewModelFactory from a get() on the application component's
 * resourceProvider during each injection; other types throw ClassCastException.
 */
package app.injection2;

import orderhistory.QrCodeFragment;

import dagger.android.AndroidInjector;

public final class ContentCardsMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ContentCardsMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        ((QrCodeFragment) instance).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
