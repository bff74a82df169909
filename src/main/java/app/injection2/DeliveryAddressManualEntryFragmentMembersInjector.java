/*
 * Injects a DeliveryAddressManualEntryFragment by setting its viewModelFactory from the app
 * component's resourceProvider. Any other object type throws ClassCastException, and nothing is
 * set.
 */
package app.injection2;

import com.alvolio.delivery.DeliveryAddressManualEntryFragment;
import dagger.android.AndroidInjector;

public final class DeliveryAddressManualEntryFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public DeliveryAddressManualEntryFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((DeliveryAddressManualEntryFragment) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
