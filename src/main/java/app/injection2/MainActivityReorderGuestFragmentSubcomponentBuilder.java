/*
 * Built with a MainActivitySubcomponent, it creates ReorderGuestFragment injectors of type
 * ReorderGuestInjector. ReorderGuestFragmentSubcomponentBuilder instead returns
 * ReorderGuestFragmentInjector for the same fragment type.
 */
package app.injection2;

import com.alvolio.main.ReorderGuestFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class MainActivityReorderGuestFragmentSubcomponentBuilder implements AndroidInjector.Factory<ReorderGuestFragment> {
    public final AppComponent appComponent;

    public MainActivityReorderGuestFragmentSubcomponentBuilder(AppComponent appComponent2, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<ReorderGuestFragment> create(ReorderGuestFragment instance) {
        // A null fragment throws NullPointerException here, before any injector is made.
        Preconditions.checkNotNull(instance);
        return new ReorderGuestInjector(this.appComponent);
    }
}
