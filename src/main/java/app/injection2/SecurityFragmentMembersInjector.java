/*
 * Sets a SecurityFragment's viewModelFactory from a get() on the application component's
 * resourceProvider at injection time; any other type throws ClassCastException.
 */
package app.injection2;

import com.alvolio.account.SecurityFragment;

import dagger.android.AndroidInjector;

public final class SecurityFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public SecurityFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        ((SecurityFragment) instance).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
