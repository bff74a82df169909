/*
 * Injects a ReorderGuestFragment by setting only its viewModelFactory from the AppComponent's
 * resourceProvider, which is read anew on each inject call.
 */
package app.injection2;

import com.alvolio.main.ReorderGuestFragment;

import dagger.android.AndroidInjector;

public final class ReorderGuestFragmentInjector implements AndroidInjector<ReorderGuestFragment> {
    public final AppComponent appComponent;

    public ReorderGuestFragmentInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    @Override
    public void inject(ReorderGuestFragment instance) {
        instance.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
