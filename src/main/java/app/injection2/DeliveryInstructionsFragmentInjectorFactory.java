/*
 * Accepts only a non-null DeliveryInstructionsFragment, then returns a new
 * DeliveryInstructionsFragmentMembersInjector bound to the AppComponent. A mismatched type throws
 * ClassCastException before the injector is built.
 */
package app.injection2;

import app.delivery2.DeliveryInstructionsFragment;

import dagger.android.AndroidInjector;

public final class DeliveryInstructionsFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public DeliveryInstructionsFragmentInjectorFactory(AppComponent appComponent, OrderFlowSubcomponent orderFlowSubcomponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((DeliveryInstructionsFragment) obj).getClass();
        return new DeliveryInstructionsFragmentMembersInjector(this.component);
    }
}
