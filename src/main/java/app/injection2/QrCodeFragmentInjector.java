/*
 * Sets a QrCodeFragment's viewModelFactory from a get() on the application component's
 * resourceProvider at injection time; other types fail the cast.
 */
package app.injection2;

import orderhistory.QrCodeFragment;

import dagger.android.AndroidInjector;

public final class QrCodeFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public QrCodeFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        ((QrCodeFragment) instance).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
