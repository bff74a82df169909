/*
 * Each get() call builds a new DeliveryAddressDetailsFragmentSubcomponentFactory from the held
 * activity component's appComponent and self fields, which are read on every call.
 */
package app.injection2;

public final class DeliveryAddressDetailsFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final ActivityComponent activityComponent;

    public DeliveryAddressDetailsFragmentSubcomponentFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new DeliveryAddressDetailsFragmentSubcomponentFactory(this.activityComponent.appComponent, this.activityComponent.self);
    }
}
