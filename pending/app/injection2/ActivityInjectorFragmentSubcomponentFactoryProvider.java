/*
 * Each get() call builds a new ActivityInjectorFragmentSubcomponentFactory from the held activity
 * injector component's appComponent and self fields. Those fields are read on every call, so later
 * changes to them reach the next factory built.
 */
package app.injection2;

public final class ActivityInjectorFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final ActivityInjectorComponent activityInjectorComponent;

    public ActivityInjectorFragmentSubcomponentFactoryProvider(ActivityInjectorComponent activityInjectorComponent) {
        this.activityInjectorComponent = activityInjectorComponent;
    }

    @Override
    public final Object get() {
        return new ActivityInjectorFragmentSubcomponentFactory(this.activityInjectorComponent.appComponent, this.activityInjectorComponent.self);
    }
}
