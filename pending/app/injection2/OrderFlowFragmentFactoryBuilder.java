/*
 * Turns each OrderFlowFragment into a new OrderFlowFragmentInjector that depends only on the
 * application component.
 */
package app.injection2;

import orderflow.OrderFlowFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class OrderFlowFragmentFactoryBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public OrderFlowFragmentFactoryBuilder(AppComponent appComponent, OrderFlowSubcomponent orderFlowSubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A wrong type fails the cast with ClassCastException; a null passes the cast and then
        // fails this check with NullPointerException.
        Preconditions.checkNotNull((OrderFlowFragment) instance);
        return new OrderFlowFragmentInjector(this.appComponent);
    }
}
