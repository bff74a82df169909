/*
 * Injects a DeliveryInstructionsFragment by setting its viewModelFactory from the app component's
 * resourceProvider. A wrong type fails the cast, and nothing is set.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.delivery2.DeliveryInstructionsFragment;

public final class DeliveryInstructionsFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public DeliveryInstructionsFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((DeliveryInstructionsFragment) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
