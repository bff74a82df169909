/*
 * Sets a DisableAccountFragment's viewModelFactory from the app graph's resourceProvider on each
 * inject.
 */
package app.injection2;

import com.alvolio.account.DisableAccountFragment;

import dagger.android.AndroidInjector;

public final class DisableAccountMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public DisableAccountMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Passing any other type throws ClassCastException before the field is set.
     */
    @Override
    public final void inject(Object o) {
        ((DisableAccountFragment) o).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
