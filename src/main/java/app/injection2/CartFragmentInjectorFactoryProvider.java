/*
 * Each get() returns a new CartFragmentInjectorFactory made from the activity component's
 * appComponent and self fields captured in the constructor.
 */
package app.injection2;

import javax.inject.Provider;

public final class CartFragmentInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public CartFragmentInjectorFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new CartFragmentInjectorFactory(this.activityComponent.appComponent, this.activityComponent.self);
    }
}
