/*
 * Dagger Android factory that takes an OrderFlowFragment and returns a new
 * OrderFlowFragmentInjector bound to the app component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import java.util.Objects;
import orderflow.OrderFlowFragment;

public final class OrderFlowFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public OrderFlowFragmentSubcomponentFactory(AppComponent appComponent, OrderFlowSubcomponent orderFlowSubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for any other type, and requireNonNull throws on
        // null, so only a real OrderFlowFragment gets an injector.
        Objects.requireNonNull((OrderFlowFragment) obj);
        return new OrderFlowFragmentInjector(this.appComponent);
    }
}
