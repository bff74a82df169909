/*
 * Each get() call builds a new ActivityInjectorOrderInProgressFragmentSubcomponentFactory from the
 * activity injector component's appComponent and self fields. Those fields are read on every call,
 * so the factory reflects their current values.
 */
package app.injection2;

public final class ActivityInjectorOrderInProgressFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final ActivityInjectorComponent activityInjectorComponent;

    public ActivityInjectorOrderInProgressFragmentSubcomponentFactoryProvider(ActivityInjectorComponent activityInjectorComponent) {
        this.activityInjectorComponent = activityInjectorComponent;
    }

    @Override
    public final Object get() {
        return new ActivityInjectorOrderInProgressFragmentSubcomponentFactory(this.activityInjectorComponent.appComponent, this.activityInjectorComponent.self);
    }
}
