/*
 * Supplies a new OrderItemBindingBase on every get(), built from the held activity component's
 * appComponent and self fields, so callers never share one instance.
 */
package app.injection2;

import javax.inject.Provider;

public final class OrderItemBindingBaseProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public OrderItemBindingBaseProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new OrderItemBindingBase(this.activityComponent.appComponent, this.activityComponent.self);
    }
}
