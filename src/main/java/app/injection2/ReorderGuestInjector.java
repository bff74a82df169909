/*
 * Sets a ReorderGuestFragment's viewModelFactory from a get() on the application component's
 * resourceProvider during each injection; other types fail the cast.
 */
package app.injection2;

import com.alvolio.main.ReorderGuestFragment;

import dagger.android.AndroidInjector;

public final class ReorderGuestInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ReorderGuestInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        ((ReorderGuestFragment) instance).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
