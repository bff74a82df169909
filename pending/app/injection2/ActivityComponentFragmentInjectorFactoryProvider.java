/*
 * Hands out fragment injector factories through an untyped Provider, each built from one activity
 * component's app component and self reference.
 */
package app.injection2;

/**
 * Each get() returns a new ActivityComponentFragmentInjectorFactory bound to this activity
 * component.
 */
public final class ActivityComponentFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final ActivityComponent activityComponent;

    public ActivityComponentFragmentInjectorFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Callers get an Object and must cast it; a null component only fails here, not in the
        // constructor.
        return new ActivityComponentFragmentInjectorFactory(this.activityComponent.appComponent, this.activityComponent.self);
    }
}
