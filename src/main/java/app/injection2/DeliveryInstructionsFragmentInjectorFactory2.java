package app.injection2;

import app.delivery2.DeliveryInstructionsFragment;

import dagger.android.AndroidInjector;

public final class DeliveryInstructionsFragmentInjectorFactory2 implements AndroidInjector.Factory {

    public final AppComponent component;

    public DeliveryInstructionsFragmentInjectorFactory2(AppComponent appComponent, ActivityComponent subcomponent) {
        this.component = appComponent;
    }

    /**
     * Accepts only a non-null DeliveryInstructionsFragment, yet returns a ListenerMembersInjector
     * rather than the fragment's own members injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((DeliveryInstructionsFragment) obj).getClass();
        return new ListenerMembersInjector(component);
    }
}
