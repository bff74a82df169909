/*
 * Hands out a new DeliveryFragmentInjector for each QrCodeFragment passed to create, built only
 * from the app component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import orderhistory.QrCodeFragment;

public final class QrCodeFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public QrCodeFragmentSubcomponentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * Accepts only a non-null QrCodeFragment and returns a new DeliveryFragmentInjector for it.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((QrCodeFragment) obj).getClass();
        // No per-fragment state is kept here, so repeated create calls share nothing but the app
        // component.
        return new DeliveryFragmentInjector(this.appComponent);
    }
}
