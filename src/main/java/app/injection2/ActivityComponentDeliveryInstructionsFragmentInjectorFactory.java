/*
 * Checks that the target is a non-null DeliveryInstructionsFragment, then returns a new
 * ListenerMembersInjector built from the AppComponent alone.
 */
package app.injection2;

import app.delivery2.DeliveryInstructionsFragment;

import dagger.android.AndroidInjector;

public final class ActivityComponentDeliveryInstructionsFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public ActivityComponentDeliveryInstructionsFragmentInjectorFactory(AppComponent appComponent, ActivityComponent subcomponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((DeliveryInstructionsFragment) obj).getClass();
        // A separate injector is created on every create() call; none is shared between fragments.
        return new ListenerMembersInjector(component);
    }
}
