/*
 * Sets a SecurityFragment's viewModelFactory from a get() on the application component's
 * resourceProvider at injection time; other types fail the cast.
 */
package app.injection2;

import com.alvolio.account.SecurityFragment;

import dagger.android.AndroidInjector;

public final class SecurityFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public SecurityFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        ((SecurityFragment) instance).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
