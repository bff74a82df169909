/*
 * Sets a DeliveryInstructionsFragment's viewModelFactory from the app graph's resourceProvider.
 */
package app.injection2;

import app.delivery2.DeliveryInstructionsFragment;

import dagger.android.AndroidInjector;

public final class MenuItemInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public MenuItemInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Any other argument type throws ClassCastException, and the provider is read once per call.
     */
    @Override
    public final void inject(Object o) {
        ((DeliveryInstructionsFragment) o).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
