/*
 * Checks a DeliveryAddressManualEntryFragment seed and returns a members injector for it that
 * depends only on the app graph.
 */
package app.injection2;

import com.alvolio.delivery.DeliveryAddressManualEntryFragment;

import dagger.android.AndroidInjector;

public final class ManualEntryInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ManualEntryInjectorFactory(AppComponent appComponent, OrderFlowSubcomponent orderFlowSubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * A different seed type throws ClassCastException and a null seed throws NullPointerException;
     * in either case no injector is built.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((DeliveryAddressManualEntryFragment) seedInstance).getClass();
        return new DeliveryAddressManualEntryFragmentMembersInjector(this.appComponent);
    }
}
