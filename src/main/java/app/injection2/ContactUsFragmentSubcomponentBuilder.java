/*
 * Produces injectors for GuestAccountExistsFragment. It is built with an
 * OrderConfirmationComponent, yet each create call returns a new
 * GuestAccountExistsFragmentInjector that depends only on the AppComponent.
 */
package app.injection2;

import confirmorder.GuestAccountExistsFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class ContactUsFragmentSubcomponentBuilder implements AndroidInjector.Factory<GuestAccountExistsFragment> {
    public final AppComponent appComponent;

    public ContactUsFragmentSubcomponentBuilder(AppComponent appComponent2, OrderConfirmationComponent orderConfirmationComponent) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<GuestAccountExistsFragment> create(GuestAccountExistsFragment instance) {
        // A null fragment throws NullPointerException here, so no injector is created for it.
        Preconditions.checkNotNull(instance);
        return new GuestAccountExistsFragmentInjector(this.appComponent);
    }
}
