/*
 * Injects a DeliveryAddressManualEntryFragment by setting its viewModelFactory from the app
 * component's resourceProvider. DeliveryAddressManualEntrySubcomponentFactory returns instances of
 * this class.
 */
package app.injection2;

import com.alvolio.delivery.DeliveryAddressManualEntryFragment;
import dagger.android.AndroidInjector;

public final class DeliveryAddressManualEntrySubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    public DeliveryAddressManualEntrySubcomponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((DeliveryAddressManualEntryFragment) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
