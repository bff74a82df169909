/*
 * Creates a new GuestAccountExistsInjector for each GuestAccountExistsFragment, using only the
 * application component.
 */
package app.injection2;

import confirmorder.GuestAccountExistsFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class GuestAccountExistsFactoryBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public GuestAccountExistsFactoryBuilder(AppComponent appComponent, PaymentComponent paymentComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A null throws NullPointerException here; any other type fails the cast with
        // ClassCastException.
        Preconditions.checkNotNull((GuestAccountExistsFragment) instance);
        return new GuestAccountExistsInjector(this.appComponent);
    }
}
