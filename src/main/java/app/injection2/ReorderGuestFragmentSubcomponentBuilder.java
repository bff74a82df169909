/*
 * Built with an ActivitySubcomponent, it yields injectors for ReorderGuestFragment: each create
 * call checks that the fragment is not null and returns a new ReorderGuestFragmentInjector tied to
 * the AppComponent.
 */
package app.injection2;

import com.alvolio.main.ReorderGuestFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class ReorderGuestFragmentSubcomponentBuilder implements AndroidInjector.Factory<ReorderGuestFragment> {
    public final AppComponent appComponent;

    public ReorderGuestFragmentSubcomponentBuilder(AppComponent appComponent2, ActivitySubcomponent activitySubcomponent) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<ReorderGuestFragment> create(ReorderGuestFragment instance) {
        // A null fragment throws NullPointerException here.
        Preconditions.checkNotNull(instance);
        return new ReorderGuestFragmentInjector(this.appComponent);
    }
}
