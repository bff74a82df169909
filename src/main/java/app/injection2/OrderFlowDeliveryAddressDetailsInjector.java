/*
 * Injects a DeliveryAddressDetailsFragment. It calls createInjector on the order-flow
 * subcomponent, then sets viewModelFactory from the application component's resourceProvider.
 */
package app.injection2;

import com.alvolio.delivery.DeliveryAddressDetailsFragment;

import dagger.android.AndroidInjector;

public final class OrderFlowDeliveryAddressDetailsInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final OrderFlowSubcomponent orderFlowSubcomponent;

    public OrderFlowDeliveryAddressDetailsInjector(AppComponent appComponent, OrderFlowSubcomponent orderFlowSubcomponent) {
        this.appComponent = appComponent;
        this.orderFlowSubcomponent = orderFlowSubcomponent;
    }

    @Override
    public final void inject(Object instance) {
        // The cast runs first, so a wrong type throws ClassCastException before the subcomponent
        // is touched or any field is written.
        DeliveryAddressDetailsFragment deliveryAddressDetailsFragment = (DeliveryAddressDetailsFragment) instance;
        this.orderFlowSubcomponent.createInjector();
        deliveryAddressDetailsFragment.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
