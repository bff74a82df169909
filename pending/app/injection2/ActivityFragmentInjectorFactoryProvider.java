/*
 * Each get() call builds a new ActivityFragmentInjectorFactory from the held activity
 * subcomponent's appComponent and self fields, which are read at call time rather than at
 * construction.
 */
package app.injection2;

public final class ActivityFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final ActivitySubcomponent activitySubcomponent;

    public ActivityFragmentInjectorFactoryProvider(ActivitySubcomponent activitySubcomponent) {
        this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public final Object get() {
        return new ActivityFragmentInjectorFactory(this.activitySubcomponent.appComponent, this.activitySubcomponent.self);
    }
}
