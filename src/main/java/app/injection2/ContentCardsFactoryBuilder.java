/*
 * Creates a new QrCodeFragmentInjector for each QrCodeFragment passed to create, using only the
 * application component.
 */
package app.injection2;

import orderhistory.QrCodeFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class ContentCardsFactoryBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ContentCardsFactoryBuilder(AppComponent appComponent, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A null throws NullPointerException here; any other type fails the cast with
        // ClassCastException first.
        Preconditions.checkNotNull((QrCodeFragment) instance);
        return new QrCodeFragmentInjector(this.appComponent);
    }
}
