/*
 * Builds an OrderFlowDeliveryAddressDetailsInjector for each DeliveryAddressDetailsFragment,
 * keeping both components given to the constructor.
 */
package app.injection2;

import com.alvolio.delivery.DeliveryAddressDetailsFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class DeliveryAddressFactoryBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final OrderFlowSubcomponent orderFlowSubcomponent;

    public DeliveryAddressFactoryBuilder(AppComponent appComponent, OrderFlowSubcomponent orderFlowSubcomponent) {
        this.appComponent = appComponent;
        this.orderFlowSubcomponent = orderFlowSubcomponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        Preconditions.checkNotNull((DeliveryAddressDetailsFragment) instance);
        // Both components are passed on because the injector calls createInjector on the
        // order-flow subcomponent during injection, not only the application component.
        return new OrderFlowDeliveryAddressDetailsInjector(this.appComponent, this.orderFlowSubcomponent);
    }
}
