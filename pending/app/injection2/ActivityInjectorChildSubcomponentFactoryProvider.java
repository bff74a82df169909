/*
 * Each get() call builds a new ActivityInjectorChildSubcomponentFactory from the held activity
 * injector component's appComponent and self fields. Those fields are read on every call, so later
 * changes to them reach the next factory built.
 */
package app.injection2;

public final class ActivityInjectorChildSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final ActivityInjectorComponent activityInjectorComponent;

    public ActivityInjectorChildSubcomponentFactoryProvider(ActivityInjectorComponent activityInjectorComponent) {
        this.activityInjectorComponent = activityInjectorComponent;
    }

    @Override
    public final Object get() {
        return new ActivityInjectorChildSubcomponentFactory(this.activityInjectorComponent.appComponent, this.activityInjectorComponent.self);
    }
}
