package app.injection2;

import providers.InstanceProvider;

/**
 * Builds a new CartFragmentInjectorFactory on each get(), bound to the given activity component.
 */
public final class CartFragmentInjectorFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent activityComponent;

    public CartFragmentInjectorFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new CartFragmentInjectorFactory(this.activityComponent.appComponent, this.activityComponent.self);
    }
}
