/*
 * Injects a QrCodeFragment by setting only its viewModelFactory from the AppComponent's
 * resourceProvider, reading the provider again on each inject call.
 */
package app.injection2;

import orderhistory.QrCodeFragment;

import dagger.android.AndroidInjector;

public final class DeliveryFragmentInjector implements AndroidInjector<QrCodeFragment> {
    public final AppComponent appComponent;

    public DeliveryFragmentInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    @Override
    public void inject(QrCodeFragment instance) {
        instance.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
