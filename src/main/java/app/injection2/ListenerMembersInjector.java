/*
 * Injects a DeliveryInstructionsFragment by assigning its viewModelFactory from the app
 * component's resourceProvider.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.delivery2.DeliveryInstructionsFragment;

public final class ListenerMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ListenerMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * A different argument type throws ClassCastException, and null throws NullPointerException at
     * the field store.
     */
    @Override
    public final void inject(Object obj) {
        ((DeliveryInstructionsFragment) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
