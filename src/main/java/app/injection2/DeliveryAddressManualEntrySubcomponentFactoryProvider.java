/*
 * Each get() call builds a new DeliveryAddressManualEntrySubcomponentFactory from the held
 * activity component's appComponent and self fields, which are read on every call.
 */
package app.injection2;

public final class DeliveryAddressManualEntrySubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final ActivityComponent activityComponent;

    public DeliveryAddressManualEntrySubcomponentFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new DeliveryAddressManualEntrySubcomponentFactory(this.activityComponent.appComponent, this.activityComponent.self);
    }
}
