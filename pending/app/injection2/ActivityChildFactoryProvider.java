/*
 * Each get() builds a new ActivityChildFactory from the ActivitySubcomponent's appComponent and
 * self fields, read at the moment get() runs.
 */
package app.injection2;

public final class ActivityChildFactoryProvider implements javax.inject.Provider<Object> {
    public final ActivitySubcomponent component;

    public ActivityChildFactoryProvider(ActivitySubcomponent activitySubcomponent) {
        this.component = activitySubcomponent;
    }

    @Override
    public final Object get() {
        return new ActivityChildFactory(this.component.appComponent, this.component.self);
    }
}
