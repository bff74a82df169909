/*
 * Hands out child subcomponent factories through an untyped Provider, each built from one activity
 * component's app component and self reference.
 */
package app.injection2;

/**
 * Each get() returns a new ActivityComponentChildSubcomponentFactory bound to this activity
 * component.
 */
public final class ActivityComponentChildSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final ActivityComponent activityComponent;

    public ActivityComponentChildSubcomponentFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Both fields are read on every call, and a null component only fails here, not in the
        // constructor.
        return new ActivityComponentChildSubcomponentFactory(this.activityComponent.appComponent, this.activityComponent.self);
    }
}
