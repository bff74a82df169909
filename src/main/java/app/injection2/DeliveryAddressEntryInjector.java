/*
 * Injects a DeliveryAddressEntryFragment with a viewModelFactory from resourceProvider and an
 * AddressFormatter built around the value from resourceUtilProvider.
 */
package app.injection2;

import com.alvolio.delivery.DeliveryAddressEntryFragment;
import com.alvolio.util.AddressFormatter;

import dagger.android.AndroidInjector;

public final class DeliveryAddressEntryInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public DeliveryAddressEntryInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object o) {
        DeliveryAddressEntryFragment deliveryAddressEntryFragment = (DeliveryAddressEntryFragment) o;
        deliveryAddressEntryFragment.viewModelFactory = this.appComponent.resourceProvider.get();
        // A new AddressFormatter is constructed on each inject call instead of being taken from
        // the graph, so fragments never share a formatter instance.
        deliveryAddressEntryFragment.addressUtil = new AddressFormatter(this.appComponent.resourceUtilProvider.get());
    }
}
