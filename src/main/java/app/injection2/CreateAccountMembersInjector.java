/*
 * Sets a CreateAccountFragment's viewModelFactory from the app graph's resourceProvider, the only
 * field this injector writes.
 */
package app.injection2;

import com.alvolio.account.CreateAccountFragment;

import dagger.android.AndroidInjector;

public final class CreateAccountMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public CreateAccountMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * An argument that is not a CreateAccountFragment throws ClassCastException.
     */
    @Override
    public final void inject(Object o) {
        ((CreateAccountFragment) o).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
