/*
 * Sets a ShowMySavingsFragment's viewModelFactory from a get() on the application component's
 * resourceProvider at injection time; other types fail the cast.
 */
package app.injection2;

import com.alvolio.account.ShowMySavingsFragment;

import dagger.android.AndroidInjector;

public final class ShowMySavingsInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ShowMySavingsInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        ((ShowMySavingsFragment) instance).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
