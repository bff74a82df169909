/*
 * Dagger Android factory that checks for a non-null CartFragment and returns a new
 * CartFragmentInjector given both the app component and the order flow subcomponent.
 */
package app.injection2;

import com.alvolio.cart.CartFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class CartFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    /**
     * This factory keeps the order flow subcomponent and passes it to every CartFragmentInjector
     * it creates.
     */
    public final OrderFlowSubcomponent module;

    public CartFragmentSubcomponentFactory(AppComponent appComponent, OrderFlowSubcomponent orderFlowSubcomponent) {
        this.appComponent = appComponent;
        this.module = orderFlowSubcomponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((CartFragment) obj);
        return new CartFragmentInjector(this.appComponent, this.module);
    }
}
