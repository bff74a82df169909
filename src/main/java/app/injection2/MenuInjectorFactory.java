/*
 * Checks that the seed is a DeliveryInstructionsFragment and returns a
 * DeliveryInstructionsFragmentMembersInjector over the app graph.
 */
package app.injection2;

import app.delivery2.DeliveryInstructionsFragment;

import dagger.android.AndroidInjector;

public final class MenuInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public MenuInjectorFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * The cast rejects every other seed type with ClassCastException.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((DeliveryInstructionsFragment) seedInstance).getClass();
        return new DeliveryInstructionsFragmentMembersInjector(this.appComponent);
    }
}
