/*
 * Hands out a new DeliveryEntryChildFactory on every get(), passing the activity component's
 * appComponent and self so the factory is tied to that activity's graph.
 */
package app.injection2;

import javax.inject.Provider;

public final class DeliveryEntryChildFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public DeliveryEntryChildFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new DeliveryEntryChildFactory(this.activityComponent.appComponent, this.activityComponent.self);
    }
}
